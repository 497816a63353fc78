/*
 * Callback that redraws Toolbar with the captured modifier, close handler and default bits.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CloseButtonLambda(
	val changed: Int,
	val defaultBits: Int,
	val modifier: Modifier?,
	val onCloseClick: () -> Unit,
) : (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// The stored changed value gets bit 0 set before a_2.o, e.g. 8 becomes 9; defaultBits
		// passes through unchanged.
		Toolbar(
			changed = a_2.o(this.changed or 1),
			defaultBits,
			composer,
			modifier = modifier,
			onCloseClick = onCloseClick,
		)
	}
}
