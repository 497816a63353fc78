package nl.fennotec.app.presentation.dashboard.energy.usage

import androidx.compose.runtime.r1_2

class UsageDetailsInvoker(
    private val viewModel: EnergyUsageDetailsViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        // Load the periods for the selected date and return the view model's state.
        viewModel.fetchPeriods(viewModel.navArgs.selectedDate)
        return r1_2.c(viewModel.uiState)
    }
}
