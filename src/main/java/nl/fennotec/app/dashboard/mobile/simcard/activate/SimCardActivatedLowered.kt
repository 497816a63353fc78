package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier

/** [ActivatedToolbar] as the compiled (lowered) code calls it: with the composer and changed flags. */
fun ActivatedToolbar(onPopBackStack: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { ActivatedToolbar(onPopBackStack) }

/**
 * [ActivatedContent] as the compiled (lowered) code calls it: changed flags, default mask (bit 2:
 * modifier at its default), composer, then the arguments.
 */
fun ActivatedContent(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onPopBackStack: () -> Unit,
) = LoweredCalls.compose(composer) {
    ActivatedContent(onPopBackStack, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [ActivatedScreen] as the compiled (lowered) code calls it, as [ActivatedContent] above. */
internal fun ActivatedScreen(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onPopBackStack: () -> Unit,
) = LoweredCalls.compose(composer) {
    ActivatedScreen(onPopBackStack, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}
