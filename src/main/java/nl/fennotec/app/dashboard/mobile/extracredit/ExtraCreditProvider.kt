package nl.fennotec.app.dashboard.mobile.extracredit

import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditArg
import nl.fennotec.app.presentation.renewal.costs.RenewalCostsViewModel

/**
 * Kind 0 reads the "ExtraCreditAmount" extra, which may be null, for the activity; any other kind
 * needs a RenewalCostsViewModel as source.
 */
class ExtraCreditProvider(private val kind: Int, private val source: Any) : Function0<Any?> {
    override fun invoke() = when (kind) {
        0 -> {
            val amount = (source as BuyExtraCreditActivity).intent?.getStringExtra("ExtraCreditAmount")
            p9.a_2.p(BuyExtraCreditArg(amount))
        }
        else -> {
            val vm = source as RenewalCostsViewModel
            val extraCredit = vm.loading
            // The view model's own loading state is updated from the offer arguments and then
            // returned, not copied.
            extraCredit.value = vm.offerArgs.isPurchasing
            extraCredit
        }
    }


}
