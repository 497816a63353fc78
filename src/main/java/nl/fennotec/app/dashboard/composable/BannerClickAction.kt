/*
 * Bundles a renewal offer, an offer end date string, a click callback and a modifier into a
 * composable function object that renders RenewalCustomOffer with those values.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.RenewalCardOffer

private class BannerClickAction(
    private val headerUIModel: RenewalCardOffer,
    private val customOfferEndDate: String,
    private val onOpenOfferClick: (RenewalCardOffer) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation reads the values fixed at construction, so a new end date needs a new
        // instance.
        RenewalCustomOffer(
            offer = headerUIModel,
            date = customOfferEndDate,
            onClick = onOpenOfferClick,
            modifier = modifier,
            )
    }
}
