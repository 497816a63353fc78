/*
 * Retry click handler that forwards straight to the view model's onRetryClicked and keeps no state
 * of its own.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ContentRetryClickFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.onRetryClicked()
	}
}
