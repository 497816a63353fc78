/*
 * Stores the text, styling, line-limit and font-family arguments for MutedFontText so a Composer
 * can repeat that call.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

class FontTextLambda(val text: String, val modifier: Modifier, val color: Long, val fontSize: Int, val enabled: Boolean, val maxLines: Int, val minLines: Int, val fontFamily: FontFamily, val changed: Int, val default: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		// Only changed is altered, gaining its lowest bit before updateChangedFlags; the rest pass
		// through as stored.
		MutedFontText(text, modifier, color, fontSize, enabled, maxLines, minLines, fontFamily, p1, updateChangedFlags(changed or 1), default)
	}
}
