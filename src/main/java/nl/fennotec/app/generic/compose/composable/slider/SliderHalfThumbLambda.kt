package nl.fennotec.app.generic.compose.composable.slider

import oi.l_2
import t0.b_2

class SliderHalfThumbLambda(
    val offset: Float,
    val layout: SliderConfiguration,
) : l_2<b_2, Float> {
    /**
     * Shifts the offset up by half the bar height so the bar is centred on it.
     */
    override fun invoke(p1: b_2): Float = offset - p1.M0(layout.barHeight) / 2f
}
