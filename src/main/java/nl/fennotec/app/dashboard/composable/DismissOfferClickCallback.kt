/*
 * Calls onDismissOfferClick with the cross-sell header model captured at construction.
 */
package nl.fennotec.app.dashboard.composable

import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel

class DismissOfferClickCallback(
    val onDismissOfferClick: (DashboardCrossSellOfferHeaderUiModel) -> Unit,
    val offer: DashboardCrossSellOfferHeaderUiModel,
) : Function0<Unit> {
    override fun invoke() {
        onDismissOfferClick(offer)
    }
}
