/*
 * Renders a titled card with one body text, both from string resources. The click lambda hands the
 * same offer the card was built with back to the caller.
 */
package renewal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.renewal.model.RenewalOption
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText

/** The contract list's card for a renewal [offer]: tapping it opens the offer. */
@Composable
fun ContractRenewalOfferCard(
    offer: RenewalOption,
    onOpenOfferClick: (RenewalOption) -> Unit,
    modifier: Modifier = Modifier,
) = BTCardWithTitle(
    title = stringResource(R.string.contract_renewal_offer_card_title),
    modifier = modifier,
    onClick = { onOpenOfferClick(offer) },
) {
    // The body text is fixed and does not depend on the offer.
    BodyText(stringResource(R.string.contract_renewal_offer_card_body))
}
