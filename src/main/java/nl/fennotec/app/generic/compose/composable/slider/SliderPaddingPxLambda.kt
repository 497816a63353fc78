package nl.fennotec.app.generic.compose.composable.slider

import oi.l_2
import t0.b_2

class SliderPaddingPxLambda(
    val layout: SliderConfiguration,
) : l_2<b_2, Float> {
    /**
     * Uses the thumb radius itself as the padding, converted to pixels in the receiver's density.
     */
    override fun invoke(p1: b_2): Float = p1.M0(layout.sliderCircleRadius)
}
