package nl.fennotec.app.dashboard.discount

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountTexts

/**
 * Every text property is read from resources on each access, so it follows the current locale, but
 * the values are offer URLs rather than titles or labels.
 */
class OfferUrlProvider(private val context: Context) : CombiDiscountTexts {

    override val title: String
        get() = context.getString(R.string.combined_discount_all_in_one_offer_url)
    override val subtitle: String
        get() = context.getString(R.string.combined_discount_energy_offer_url)
    override val actionLabel: String
        get() = context.getString(R.string.combined_discount_mobile_offer_url)
}
