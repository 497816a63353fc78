/*
 * Returns offset minus half the bar height in pixels, so offset 40 with a 10 px bar gives 35.
 */
package nl.fennotec.app.generic.compose.composable.slider

import oi.l_2
import androidx.compose.ui.unit.Density

class SliderHalfThumbLambda(
    val offset: Float,
    val layout: SliderConfiguration,
) : l_2<Density, Float> {
    override fun invoke(p1: Density): Float = offset - with(p1) { layout.barHeight.toPx() } / 2f
}
