/*
 * Stores the arguments of one BodyText call, including the overflow flag, so a Composer can repeat
 * it; invoking replays them with adjusted changed flags.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlainTextLambda(val text: String, val modifier: Modifier, val color: Long, val fontSize: Int, val enabled: Boolean, val maxLines: Int, val minLines: Int, val overflow: Boolean, val changed: Int, val default: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		BodyText(text, modifier, color, fontSize, enabled, maxLines, minLines, overflow, p1, updateChangedFlags(changed or 1), default)
	}
}
