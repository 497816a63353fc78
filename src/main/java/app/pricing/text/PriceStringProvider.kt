/*
 * Formats per-year, per-kWh and per-m3 price labels from string resources through
 * Context.getString. The quantity variants pass price before quantity.
 */
package app.pricing.text

import android.content.Context
import nl.fennotec.app.R

class PriceStringProvider(private val context: Context) : PriceStrings {
    override fun pricePerYear(price: String): String = context.getString(R.string.price_per_year, price)

    override fun pricePerKwhQuantity(
        price: String?,
        quantity: String,
    ): String = context.getString(R.string.price_per_kwh_quantity, price, quantity)

    /**
     * price is nullable and is passed to formatting unchanged; the m3 forms handle it the same
     * way.
     */
    override fun pricePerKwh(price: String?): String = context.getString(R.string.price_per_kwh, price)

    override fun pricePerM3Quantity(
        price: String?,
        quantity: String,
    ): String = context.getString(R.string.price_per_m3_quantity, price, quantity)

    override fun pricePerM3(price: String?): String = context.getString(R.string.price_per_m3, price)
}
