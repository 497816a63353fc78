/*
 * Back-press handler that sends a MonthlyAmountEventLambda built with 0 on the view model's event
 * sender each time it is invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountEventLambda
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class MonthlyAmountScreenBackPressedFunction(private val viewModel: MonthlyAmountManagerViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.eventSender.send(MonthlyAmountEventLambda(0))
	}
}
