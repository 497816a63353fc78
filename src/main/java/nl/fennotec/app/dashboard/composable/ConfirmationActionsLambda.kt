/*
 * Captures an optional dashboard offer, its dismiss and open callbacks and a modifier, and renders
 * OfferContent with them when invoked as a composable.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardOffer

private class ConfirmationActionsLambda(
    private val offer: DashboardOffer?,
    private val onDismissOfferClick: (DashboardOffer) -> Unit,
    private val onOpenOfferClick: (DashboardOffer) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null offer is passed on as it is, so OfferContent decides what an absent offer shows.
        OfferContent(
            offer = offer,
            onDismissOfferClick = onDismissOfferClick,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
            )
    }
}
