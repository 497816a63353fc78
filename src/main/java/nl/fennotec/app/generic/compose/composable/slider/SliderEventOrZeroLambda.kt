package nl.fennotec.app.generic.compose.composable.slider

import ei.q_2
import oi.l_2
import app.di3.a_2

class SliderEventOrZeroLambda(
    val variant: Int,
) : l_2<Any?, Any> {
    // Variant 0 yields a zero size; any other variant dispatches the event on its receiver.
    override fun invoke(p1: Any?): Any =
        when (variant) {
            // Zero for variant 0, which is used as a size.
            0 -> 0f
            else -> {
                (p1 as a_2).s()
                q_2.a
            }
        }
}
