/*
 * Draws WeightedWhiteText with the given text, then an IconButton whose content is IconContent for
 * iconResId.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class ToolbarIconLambda(val text: String, val onClick: () -> Unit, val iconResId: Int) : (RowScope, Composer, Int) -> Unit {
	override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
		var dirty = p3
		// When the masked bits of p3 are zero, the Composer decides them: 4 if the RowScope
		// changed, else 2.
		if (dirty and 0xe == 0) {
			dirty = dirty or if (p2.changed(p1)) 4 else 2
		}
		// skip when nothing changed since the last composition
		if (dirty and 0x5b == 18 && p2.skipping) {
			p2.skipToGroupEnd()
		} else {
			// Only the masked scope bits of dirty are passed on to WeightedWhiteText.
			WeightedWhiteText(p1, text, p2, dirty and 0xe)
			IconButton(onClick, null, false, null, composableLambda(p2, 1326756452, true, IconContent(iconResId)), p2, 24576, 14)
		}
	}
}
