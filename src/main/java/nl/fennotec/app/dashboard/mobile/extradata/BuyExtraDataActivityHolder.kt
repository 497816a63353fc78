/*
 * Turns one-shot order events from the buy-extra-data view model into navigation on the given
 * activity: closing it, going on to payment, or opening a content page.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import android.content.Intent
import androidx.compose.foundation.k_2
import app.event.Event
import nl.fennotec.app.dashboard.mobile.paymentstatus.PaymentStatusActivity
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataEvent

class BuyExtraDataActivityHolder(
    private val activity: BuyExtraDataActivity,
) {
    fun navigate(event: Event<BuyExtraDataEvent>?) {
        // This runs only when consume() returns a value, and a null event is skipped.
        event?.consume()?.let { event ->
            when (event) {
                is BuyExtraDataEvent.Empty -> activity.finish()
                is BuyExtraDataEvent.OpenPaymentPage -> {
                    // The status screen starts before the payment URL goes to k_2.s, and then the
                    // activity finishes.
                    val intent = Intent(activity, PaymentStatusActivity::class.java)
                    intent.putExtra("TRANSACTION_ID", event.transactionId)
                    activity.startActivity(intent)
                    k_2.s(activity, event.paymentUrl)
                    activity.finish()
                }
                is BuyExtraDataEvent.OpenContentPage -> {
                    // Unlike the other cases, this one leaves the activity open underneath the
                    // content page.
                    val intent = Intent(activity, ContentPageActivity::class.java)
                    intent.putExtra("PAGE_ID_EXTRA", event.id)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
