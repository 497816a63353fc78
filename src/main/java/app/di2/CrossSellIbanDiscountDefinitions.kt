/*
 * Serves as a Koin definition factory that returns a new cross-sell observer, IBAN view model or
 * combined discount view model, picked by index. The first and last take their arguments from the
 * scope p1. The IBAN view model takes its argument from the parameters passed at resolution time.
 */
package app.di2

import nl.fennotec.app.domain.crosssell.ObserveDashboardCrossSellOffer
import nl.fennotec.app.presentation.dashboard.discount.CombinedDiscountViewModel
import nl.fennotec.app.presentation.more.iban.IbanStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class CrossSellIbanDiscountDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    ObserveDashboardCrossSellOffer(
                        crossSellOfferRepository = get(),
                        productOfferSource = get(),
                    )
                }

            1 ->
                with(p2) {
                    IbanStateViewModel(
                        get(),
                    )
                }

            else ->
                with(p1) {
                    // Any index other than 0 or 1 builds this view model, with its three arguments
                    // resolved from the scope.
                    CombinedDiscountViewModel(
                        crossSellInteractor = get(),
                        discountInteractor = get(),
                        dependencies = get(),
                    )
                }
        }
}
