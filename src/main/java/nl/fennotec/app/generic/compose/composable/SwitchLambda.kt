/*
 * Stores the checked state, callback and loading options for AndroidSwitchView so a Composer can
 * repeat that call with adjusted changed flags.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SwitchLambda(val checked: Boolean, val onCheckedAction: (Boolean) -> Unit, val loadingIsEnabled: Boolean, val loading: Boolean, val changed: Int, val default: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		AndroidSwitchView(checked, onCheckedAction, loadingIsEnabled, loading, p1, updateChangedFlags(changed or 1), default)
	}
}
