/*
 * Describes a present with an optional value and an optional info link.
 */
package app.crosssell2

data class CrossSellPresent(
    val description: String,
    val value: String?,
    val infoUrl: String?,
)
