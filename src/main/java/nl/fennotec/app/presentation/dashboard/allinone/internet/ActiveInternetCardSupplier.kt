/*
 * Adapts the internet details view model's card state into a zero-argument function that returns a
 * read-only StateFlow.
 */
package nl.fennotec.app.presentation.dashboard.allinone.internet

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

internal class ActiveInternetCardSupplier(
    private val viewModel: InternetDetailsViewModel
) : () -> StateFlow<AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard> {
    /**
     * Each call returns a new read-only view over the same cardState, so later updates to the card
     * show through it.
     */
    override fun invoke() = viewModel.cardState.asStateFlow()
}
