/*
 * Keeps the arguments of one CheckableSwitch call, including the listener and readOnly, and
 * repeats the call with them.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

// Calls the switch composable again with the captured arguments when its scope recomposes.
class ToggleComposable(
    @JvmField val checked: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onCheckedChangedListener: (Boolean) -> Unit,
    @JvmField val modifier: f_2,
    @JvmField val readOnly: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is ORed with 1 before a_2.o (changed 0 becomes 1), and defaults is
     * passed unchanged.
     */
    override fun invoke(composer: i_2, force: Int) {
        CheckableSwitch(
            checked,
            enabled,
            onCheckedChangedListener,
            modifier,
            readOnly,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaults
        )
    }
}
