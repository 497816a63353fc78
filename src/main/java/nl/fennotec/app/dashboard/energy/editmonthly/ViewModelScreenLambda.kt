/*
 * Callback that redraws Content for the captured view model and optional modifier, reusing the
 * stored changed flags and default bits.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ViewModelScreenLambda(
	val viewModel: MonthlyAmountManagerViewModel,
	val modifier: Modifier?,
	val changed: Int,
	val defaultBits: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// Bit 0 of the stored flags is forced on before a_2.o, so 4 is passed as 5.
		Content(
			viewModel,
			modifier = modifier,
			composer,
			a_2.o(this.changed or 1),
			defaultBits,
		)
	}
}
