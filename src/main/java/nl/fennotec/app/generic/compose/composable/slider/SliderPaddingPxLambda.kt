/*
 * Returns sliderCircleRadius in pixels for the supplied density, so 12 dp at density 2 gives 24.
 */
package nl.fennotec.app.generic.compose.composable.slider

import oi.l_2
import androidx.compose.ui.unit.Density

class SliderPaddingPxLambda(
    val layout: SliderConfiguration,
) : l_2<Density, Float> {
    override fun invoke(p1: Density): Float = with(p1) { layout.sliderCircleRadius.toPx() }
}
