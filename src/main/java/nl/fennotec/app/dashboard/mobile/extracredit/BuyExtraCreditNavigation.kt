/*
 * Turns extra credit effects into activity actions. An effect can close the activity, open a
 * content page, or start the payment status screen and then hand the payment URL to a helper.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import android.content.Intent
import androidx.compose.foundation.k_2
import app.event.Event
import nl.fennotec.app.dashboard.mobile.paymentstatus.PaymentStatusActivity
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditEffect

class BuyExtraCreditNavigation(private val activity: BuyExtraCreditActivity) {

    fun navigate(event: Event<BuyExtraCreditEffect>?) {
        // A null event, or a null returned by consume, ends the call with no action.
        val effect = event?.consume() ?: return

        when (effect) {
            is BuyExtraCreditEffect.Dismiss -> activity.finish()
            is BuyExtraCreditEffect.OpenContentPage -> {
                val intent = Intent(activity, ContentPageActivity::class.java).apply {
                    // The page id is sent under PAGE_ID_EXTRA, so the content page must read it
                    // with the same key.
                    putExtra("PAGE_ID_EXTRA", effect.id)
                }
                activity.startActivity(intent)
            }
            is BuyExtraCreditEffect.OpenPaymentPage -> {
                val intent = Intent(activity, PaymentStatusActivity::class.java)
                // The transaction id is attached so the status screen can look up the payment.
                intent.putExtra("TRANSACTION_ID", effect.transactionId)
                activity.startActivity(intent)
                // This runs after the status screen has started and before finish, so this screen
                // closes only after both steps have been taken.
                k_2.s(activity, effect.paymentUrl)
                activity.finish()
            }
        }
    }
}
