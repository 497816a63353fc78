/*
 * Adds a purchase-option row below the renewal sections that the base controller builds, shown
 * only while showPurchaseOption is true, with the terms checkbox callback passed through to that
 * row.
 */
package nl.fennotec.app.renewal.costs.view

import costs.RenewalCostsPurchaseOptionModel_
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import nl.fennotec.app.renewal.view.RenewalSectionsController
import sections.RenewalSection

class RenewalCostsController(
    private val onTermsChecked: ((Boolean) -> Unit),
    private val offerArg: RenewalCostsOfferArg,
) : RenewalSectionsController() {

    var showPurchaseOption = false
        set(value) {
            field = value
            // Hands the data already held back to setData, so changing the flag alone rebuilds the
            // list with or without the purchase row.
            setData(currentData)
        }

    override fun bindData(data: List<RenewalSection?>?) {
        super.bindData(data)
        // The row is added after the sections from super.bindData, so it is always last, and its
        // fixed id keeps it the same item across rebuilds.
        if (showPurchaseOption) {
            add(
                RenewalCostsPurchaseOptionModel_().apply {
                    id(TERMS_ID)
                    offer(offerArg)
                    onTermsChecked(onTermsChecked)
                }
            )
        }
    }

    companion object {
        private const val TERMS_ID = "TERMS_ID"
    }
}
