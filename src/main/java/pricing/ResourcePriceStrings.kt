/*
 * Implements PriceStrings by filling the app's string resources through Context.getString, passing
 * the already formatted strings as format arguments.
 */
package pricing

import android.content.Context
import nl.fennotec.app.R

/** The renewal tariffs' price templates from the app's string resources. */
class ResourcePriceStrings(private val context: Context) : PriceStrings {
    /**
     * The per-year price resource takes amount as its single argument.
     */
    override fun asCurrencyLabel(amount: String): String = context.getString(R.string.renewal_price_per_year, amount)

    /**
     * rate and quantity are passed in that order, so the resource's first placeholder gets the
     * rate and the second the quantity.
     */
    override fun newAmountLabel(rate: String, quantity: String): String =
        context.getString(R.string.renewal_price_new_amount, rate, quantity)

    override fun amountLabel(rate: String, quantity: String): String =
        context.getString(R.string.renewal_price_amount, rate, quantity)

    override fun newRateLabel(rate: String): String = context.getString(R.string.renewal_price_new_rate, rate)

    override fun rateLabel(rate: String): String = context.getString(R.string.renewal_price_rate, rate)
}
