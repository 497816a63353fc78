/*
 * Stores the text, styling and line-limit arguments for UppercaseBlueText so a Composer can repeat
 * that call; invoking it replays them unchanged apart from the flags.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ColoredTextLambda(val text: String, val modifier: Modifier, val color: Long, val fontSize: Int, val enabled: Boolean, val maxLines: Int, val minLines: Int, val changed: Int, val default: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		UppercaseBlueText(text, modifier, color, fontSize, enabled, maxLines, minLines, p1, updateChangedFlags(changed or 1), default)
	}
}
