/*
 * Contract for building price labels. The per-kWh and per-m³ variants accept a null price; the
 * per-year variant requires one.
 */
package app.pricing.text

/** Price label texts: a price (already formatted) per year, per kWh or per m³, with or without a quantity. */
interface PriceStrings {
    fun pricePerYear(price: String): String

    fun pricePerKwhQuantity(price: String?, quantity: String): String

    fun pricePerKwh(price: String?): String

    fun pricePerM3Quantity(price: String?, quantity: String): String

    fun pricePerM3(price: String?): String
}
