/*
 * Click handler that sends an AdviceCardClickEvent built with 1 through the view model's event
 * sender on every invocation.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import app.serialization.AdviceCardClickEvent
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ContentAdviceCardClickFunction(
	private val viewModel: MonthlyAmountManagerViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.eventSender.send(AdviceCardClickEvent(1))
	}
}
