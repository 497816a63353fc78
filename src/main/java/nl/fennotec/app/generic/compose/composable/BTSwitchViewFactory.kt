/*
 * Builds a new BTSwitchView from a Context, seeding its checked value and its checked-change
 * callback from the constructor arguments.
 */
package nl.fennotec.app.generic.compose.composable

import android.content.Context
import nl.fennotec.app.generic.widget.BTSwitchView

class BTSwitchViewFactory(
    private val onCheckedAction: (Boolean) -> Unit,
    private val checked: Boolean,
): (Context) -> BTSwitchView {
    override fun invoke(p1: Context): BTSwitchView {
        val context = p1
        val result = BTSwitchView(context)
        // The checked value is applied before the callback is attached.
        result.setChecked(checked)
        result.setOnChecked(onCheckedAction)
        return result
    }
}
