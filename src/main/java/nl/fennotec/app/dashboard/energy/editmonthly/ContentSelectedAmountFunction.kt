/*
 * Handler for picking an amount step that stores the chosen step and its index in the view model.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import kotlinx.coroutines.flow.update
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

class ContentSelectedAmountFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : (StepUIModel<Long>, Int) -> Unit {
	override fun invoke(
		p1: StepUIModel<Long>,
		p2: Int,
	) {
		viewModel.apply {
			// The step is written to selectedStep first, then suggestionUiState records index p2
			// with it; a null suggestion state stays null.
			selectedStep.value = p1
			suggestionUiState.update { it?.withSelection(p2, p1) }
		}
	}
}
