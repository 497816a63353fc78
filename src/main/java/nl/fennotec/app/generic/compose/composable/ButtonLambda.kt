/*
 * Holds the arguments of one BudgetButtons.linkButton call so a Composer can replay it later.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ButtonLambda(val text: String, val onClick: () -> Unit, val modifier: Modifier, val changed: Int, val default: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		// Arguments are reordered here: flags and Composer come before modifier, text and onClick.
		BudgetButtons.linkButton(updateChangedFlags(changed or 1), default, p1, modifier, text, onClick)
	}
}
