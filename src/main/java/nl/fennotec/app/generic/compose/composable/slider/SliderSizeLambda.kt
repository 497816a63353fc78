/*
 * Builds a CornerRadius that uses barCornerRadius in pixels for both x and y, which gives equal
 * rounding on both axes at any density.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.ui.geometry.CornerRadius
import oi.l_2
import androidx.compose.ui.unit.Density

class SliderSizeLambda(
    val layout: SliderConfiguration,
) : l_2<Density, CornerRadius> {
    override fun invoke(p1: Density): CornerRadius = with(p1) { CornerRadius(layout.barCornerRadius.toPx(), layout.barCornerRadius.toPx()) }
}
