/*
 * Hosts the RenewalTerms composable inside a view, handing it the offer and this view's checkbox
 * callback.
 */
package app.renewal.costs

import android.content.Context
import app.compose.view.ComposeViewBase
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import compose.ComposeHelpers

class RenewalCostsTermsView(
    context: Context
) : ComposeViewBase(context) {

    /**
     * Plain property, not Compose state: changing it does not recompose, so set it before
     * setCostsTerms.
     */
    var onTermsChecked: ((Boolean) -> Unit)? = null

    fun setCostsTerms(
        offerArg: RenewalCostsOfferArg
    ) {
        ComposeHelpers.setComposeContent(
            composeView
        ) {
            // Reads onTermsChecked as it stands when this content composes.
            RenewalTerms(offerArg, onTermsChecked)
        }
    }
}
