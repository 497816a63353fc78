/*
 * Keeps the arguments of a PlainCheckboxRow call, including the onCheckedAction callback and the
 * checked, enabled and loading flags. On invocation it calls PlainCheckboxRow again with them and
 * the given Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [PlainCheckboxRow] with the captured arguments.
 */
class ToggleRowComposable(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val text: String,
    val onCheckedAction: (Boolean) -> Unit,
    val checked: Boolean,
    val enabled: Boolean,
    val loading: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // The callback is passed on as the same object held here. changedFlags has its lowest bit
        // forced on, so 2 becomes 3 before a_2.o.
        PlainCheckboxRow(
            modifier = modifier,
            text = text,
            onCheckedAction = onCheckedAction,
            checked = checked,
            enabled = enabled,
            loading = loading,
            composer = composer,
            changed = androidx.compose.foundation.a_2.o(changedFlags or 1),
            defaultsChanged = defaultFlags,
        )
    }
}
