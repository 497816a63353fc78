/*
 * Click handler that asks the monthly amount view model to reset by sending a new
 * MonthlyAmountResetLambda on its event sender each time it is invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountResetLambda

class ContentAdviceButtonClickFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.eventSender.send(MonthlyAmountResetLambda())
	}
}
