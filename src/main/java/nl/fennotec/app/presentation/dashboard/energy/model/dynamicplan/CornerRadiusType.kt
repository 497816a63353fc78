/*
 * Holds no radius size, only which end of the bar is rounded.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan

/** Which end of a graph bar is rounded: the top (a bar up from zero) or the bottom (down from zero). */
enum class CornerRadiusType {
    Top,
    Bottom,
}
