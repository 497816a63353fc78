/*
 * Holds a renewal offer with its dismiss and open callbacks and a modifier. When invoked as a
 * composable, it renders StandardRenewalOffer with them.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.RenewalCardOffer

private class DismissOfferLambda(
    private val headerUIModel: RenewalCardOffer,
    private val onDismissOfferClick: (RenewalCardOffer) -> Unit,
    private val onOpenOfferClick: (RenewalCardOffer) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every field is forwarded unchanged, so which callback fires for which click is decided
        // inside StandardRenewalOffer.
        StandardRenewalOffer(
            offer = headerUIModel,
            onDismissOfferClick = onDismissOfferClick,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
            )
    }
}
