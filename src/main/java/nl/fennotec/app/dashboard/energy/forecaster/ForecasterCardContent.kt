/*
 * Draws padded body text in a card, colored highlightColor when highlighted and defaultColor
 * otherwise.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.BodyText

class ForecasterCardContent(
	private val highlightColor: Long,
	private val defaultColor: Long,
	private val text: String,
	private val highlighted: Boolean,
) : (f_2, Composer, Int) -> Unit {
	override fun invoke(
		cardScope: f_2,
		composer: Composer,
		flags: Int,
	) {
		// Skips the group when the flag check matches and the composer allows skipping; otherwise
		// it draws the text.
		if ((flags and 81 == 16) && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val resolvedColor = if (highlighted) highlightColor else defaultColor
			// Only the text, modifier and color come from this class; BodyText's other arguments
			// are fixed.
			BodyText(
				text,
				Modifier.padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
				resolvedColor,
				0,
				false,
				0,
				0,
				false,
				composer,
				0b00110000,
				248,
			)
		}
	}
}
