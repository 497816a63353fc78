/*
 * Describes one offer card with its text, price, button label and target url.
 */
package app.crosssell2

data class CrossSellOffer(
    val title: String,
    val subtitle: String?,
    val body: String?,
    val footer: String?,
    val price: String,
    val pricePeriod: String?,
    val buttonText: String,
    val url: String,
)
