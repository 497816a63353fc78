/*
 * Starts the energy renewal screen with the chosen address offer attached to the intent.
 */
package nl.fennotec.app.renewal.energy

import android.content.Context
import android.content.Intent
import nl.fennotec.app.domain.renewal.model.RenewalOffer

/** Opens the energy renewal offers of [addressOffer], under the extra the contract list uses too. */
fun EnergyRenewalActivity.Companion.start(context: Context, addressOffer: RenewalOffer.Energy) {
    // A new intent is built on each call, and the key must match the one the reading side uses, or
    // the offer will be missing.
    context.startActivity(Intent(context, EnergyRenewalActivity::class.java).putExtra("ADDRESS_OFFER_KEY", addressOffer))
}
