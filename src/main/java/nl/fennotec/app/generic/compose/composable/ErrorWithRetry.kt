/*
 * Shows an error text with a retry button through ErrorContent. A second entry point takes an
 * explicit Composer and a default mask and maps them back onto the plain call.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier

/** An error message ([body]) with a retry button ([buttonText]) that calls [onRetry]. */
@Composable
fun ErrorWithRetry(
    body: String,
    buttonText: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) = ErrorContent(onRetry = onRetry, modifier = modifier, body = body, buttonText = buttonText)

/** [ErrorWithRetry] as compiled code calls it; bit 8 of [default]: the modifier at its default. */
@JvmName("ErrorWithRetryLowered")
fun ErrorWithRetry(
    body: String,
    buttonText: String,
    onRetry: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // If the 8 bit of default is set or modifier is null, plain Modifier is used: default 8
    // ignores any modifier passed, while default 0 with a modifier keeps it.
    ErrorWithRetry(body, buttonText, onRetry, if (default and 8 != 0 || modifier == null) Modifier else modifier)
}
