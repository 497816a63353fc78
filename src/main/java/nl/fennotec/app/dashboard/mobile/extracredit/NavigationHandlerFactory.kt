/*
 * For kind 0, supplies the navigation handler of the extra credit activity. For any other kind,
 * supplies the sections of a renewal costs view model. Callers cast the result to the type they
 * expect.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import nl.fennotec.app.presentation.renewal.costs.RenewalCostsViewModel

class NavigationHandlerFactory(private val kind: Int, private val activity: Any) : Function0<Any?> {
    override fun invoke() = when (kind) {
        0 -> BuyExtraCreditNavigation(activity as BuyExtraCreditActivity)
        else -> (activity as RenewalCostsViewModel).sections
    }

}
