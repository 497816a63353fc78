/*
 * Save click handler that delegates to the view model's onSaveButtonClick on each invocation.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ContentSaveClickFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.onSaveButtonClick()
	}
}
