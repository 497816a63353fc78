/*
 * Creates the extra credit view model for an activity from its view model store, its default
 * creation extras and a scope derived from the activity, and passes the parameters supplier
 * through.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.o_2
import androidx.lifecycle.y0_2
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel

class BuyExtraCreditActivityViewModelInit(private val activity: ComponentActivity, private val parameters: Function0<Any?>) : Function0<BuyExtraCreditViewModel> {
    override fun invoke(): BuyExtraCreditViewModel {
        val owner: y0_2 = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = o_2.d(activity)
        // The result is cast, so this call must produce a BuyExtraCreditViewModel.
        return bx.a_2.b(BuyExtraCreditViewModel::class, owner, defaultViewModelCreationExtras, null, scope, parameters, 4) as BuyExtraCreditViewModel
    }
}
