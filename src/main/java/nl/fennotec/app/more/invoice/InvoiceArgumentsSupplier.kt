/*
 * Builds the parameter holder a view model is created with. The kind decides which host the source
 * is and which value is read from it.
 */
package nl.fennotec.app.more.invoice

import android.os.Build
import app.invoice.list.InvoiceListArgs
import nl.fennotec.app.dashboard.energy.costs.TelnoRaExtras
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.renewal.allinone.AllInOneRenewalActivity
import parameters.ParametersHolder
import parameters.parametersOf

/** The name the invoice list fragment asks for its view model parameters by. */
internal typealias ViewModelParameters = InvoiceArgumentsSupplier

// kind 0 supplies the invoice list parameters, any other kind the all-in-one renewal offer.
internal class InvoiceArgumentsSupplier(
    private val kind: Int,
    private val source: Any,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        when (kind) {
            0 -> {
                // Any other source type throws ClassCastException. A null arguments bundle makes
                // the let yield null, and the cast to ProductType then throws.
                val listFragment = source as InvoiceListFragment

                parametersOf(
                    InvoiceListArgs(
                        listFragment.arguments?.let { bundle ->
                            requireNotNull(
                                if (Build.VERSION.SDK_INT >= 33) {
                                    TelnoRaExtras.getProductType(bundle)
                                } else {
                                    bundle.getSerializable("productType") as? ProductType
                                },
                            )
                        } as ProductType,
                    ),
                )
            }
            else -> {
                val activity = source as AllInOneRenewalActivity

                // A missing or differently typed ADDRESS_OFFER_KEY extra fails this cast and
                // throws.
                parametersOf(activity.intent.getSerializableExtra("ADDRESS_OFFER_KEY") as RenewalOffer.AllInOne)
            }
        }
}
