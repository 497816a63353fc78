/*
 * Replays a DayChip call from captured arguments; the flags given to invoke are ignored, and the
 * captured changedFlags with bit 0 set are used instead.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ForecasterScreenLambda(
	private val changedFlags: Int,
	private val changed: Int,
	private val modifier: Modifier,
	private val text: String,
	private val onClick: () -> Unit,
	private val emphasized: Boolean,
) : (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		flags: Int,
	) {
		DayChip(
			androidx.compose.foundation.a_2.o(changedFlags or 1),
			changed,
			composer,
			modifier,
			text,
			onClick,
			emphasized,
		)
	}
}
