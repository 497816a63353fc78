/*
 * Describes a whole cross-sell page with its offers, an optional advantages list and an optional
 * present.
 */
package app.crosssell2

data class CrossSellPage(
    val id: String,
    val title: String,
    val body: String,
    val combinedDiscount: String,
    val offers: List<CrossSellOffer>,
    val footer: String?,
    val advantagesHeader: String?,
    val advantages: List<CrossSellAdvantage>?,
    val present: CrossSellPresent?,
)
