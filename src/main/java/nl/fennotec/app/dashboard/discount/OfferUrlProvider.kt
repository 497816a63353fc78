/*
 * Supplies the combined discount texts from string resources. The title, subtitle and action label
 * return the all-in-one, energy and mobile offer URL strings respectively.
 */
package nl.fennotec.app.dashboard.discount

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountTexts

class OfferUrlProvider(private val context: Context) : CombiDiscountTexts {

    override fun getTitle(): String =
        context.getString(R.string.combined_discount_all_in_one_offer_url)
    override fun getSubtitle(): String =
        context.getString(R.string.combined_discount_energy_offer_url)
    override fun getActionLabel(): String =
        context.getString(R.string.combined_discount_mobile_offer_url)
}
