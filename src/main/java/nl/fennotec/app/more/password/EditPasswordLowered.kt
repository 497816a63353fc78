package nl.fennotec.app.more.password

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier

// The password screen's composables as their compiled restart lambdas call them, with the composer,
// the changed flags and the default bits (bit n set: parameter n takes its default).

/** [EditPasswordTopBar] with the caller's composer. */
internal fun EditPasswordTopBar(onCloseClicked: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { EditPasswordTopBar(onCloseClicked) }

/** [EditPasswordContent]: changed flags, default bits (bit 1: modifier at its default), composer, then the arguments. */
internal fun EditPasswordContent(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onEditPasswordClicked: () -> Unit,
) = LoweredCalls.compose(composer) { EditPasswordContent(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, onEditPasswordClicked) }
