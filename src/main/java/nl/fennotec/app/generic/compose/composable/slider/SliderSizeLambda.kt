package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.foundation.layout.l0_2
import a0.a_2
import oi.l_2
import t0.b_2

class SliderSizeLambda(
    val layout: SliderConfiguration,
) : l_2<b_2, a_2> {
    /**
     * Both corner radii use the same value, so the bar corners are rounded evenly.
     */
    override fun invoke(p1: b_2): a_2 = a_2(l0_2.a(p1.M0(layout.barCornerRadius), p1.M0(layout.barCornerRadius)))
}
