/*
 * Lists the four corner-rounding choices for an insight graph bar; the constants carry no data.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph.model

/**
 * Which corners of an insight graph bar are rounded: [TopRight] the two top ones, [TopLeft] the two
 * bottom ones, [Both] all four, [Neither] none.
 */
enum class CornerRadiusType {
    TopRight,
    TopLeft,
    Both,
    Neither,
}
