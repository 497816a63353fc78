/*
 * Starts the All-in-1 renewal screen with the chosen address offer attached to the intent.
 */
package nl.fennotec.app.renewal.allinone

import android.content.Context
import android.content.Intent
import nl.fennotec.app.domain.renewal.model.RenewalOffer

/** Opens the All-in-1 renewal offers of [addressOffer], under the extra InvoiceArgumentsSupplier reads. */
fun AllInOneRenewalActivity.Companion.start(context: Context, addressOffer: RenewalOffer.AllInOne) {
    // A new intent is built on each call, and the key must match the one the reading side uses, or
    // the offer will be missing.
    context.startActivity(Intent(context, AllInOneRenewalActivity::class.java).putExtra("ADDRESS_OFFER_KEY", addressOffer))
}
