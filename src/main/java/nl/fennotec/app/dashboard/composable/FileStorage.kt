/*
 * Holds a renewal offer, its dismiss and open callbacks and a modifier, and renders
 * OfferStateContent with them when invoked as a composable.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.RenewalCardOffer

private class FileStorage(
    private val headerUIModel: RenewalCardOffer,
    private val onDismissOfferClick: (RenewalCardOffer) -> Unit,
    private val onOpenOfferClick: (RenewalCardOffer) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callbacks are passed through untouched, so OfferStateContent alone decides which of
        // them each interaction triggers.
        OfferStateContent(
            offer = headerUIModel,
            onDismissOfferClick = onDismissOfferClick,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
            )
    }
}
