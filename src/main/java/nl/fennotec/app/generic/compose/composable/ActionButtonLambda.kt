/*
 * Holds the arguments of one BudgetButtons.textButton call so that a Composer can replay that call
 * later.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ActionButtonLambda(val changed: Int, val default: Int, val modifier: Modifier, val text: String, val onClick: () -> Unit, val enabled: Boolean) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		// The lowest bit is forced on in the stored flags before updateChangedFlags.
		BudgetButtons.textButton(updateChangedFlags(changed or 1), default, p1, modifier, text, onClick, enabled)
	}
}
