/*
 * Holds one listed advantage: a required title and an optional body.
 */
package app.crosssell2

data class CrossSellAdvantage(
    val title: String,
    val body: String?,
)
