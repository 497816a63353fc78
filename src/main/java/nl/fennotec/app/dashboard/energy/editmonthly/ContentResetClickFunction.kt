/*
 * Click handler that returns the selection to the initial thumb index and value held in
 * suggestionUiState.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import kotlinx.coroutines.flow.update
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ContentResetClickFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.apply {
			// If suggestionUiState is null, selectedStep becomes null and the update leaves the
			// state null.
			selectedStep.value = suggestionUiState.value?.initialThumbValue
			suggestionUiState.update { it?.withSelection(it.initialThumbIndex, it.initialThumbValue) }
		}
	}
}
