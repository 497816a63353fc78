package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.f1_2
import oi.l_2
import t0.b_2
import t0.k_2

class SliderCenterOffsetLambda(
    val layout: SliderConfiguration,
    val composableSize: f1_2,
) : l_2<b_2, Float> {
    /**
     * Horizontal position where the thumb sits flush with the right edge: the composable's
     * measured size minus one radius.
     */
    override fun invoke(p1: b_2): Float = k_2.c((composableSize.value as k_2).a) - p1.M0(layout.sliderCircleRadius)
}
