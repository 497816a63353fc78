/*
 * Turns a click into viewModel.fetchSuggestion(true); each invocation makes exactly one such call
 * on the captured view model.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel

internal class RetryClickAction(
    private val viewModel: AdviceInformationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.fetchSuggestion(true)
    }
}
