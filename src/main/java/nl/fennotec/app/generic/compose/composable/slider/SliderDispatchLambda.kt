package nl.fennotec.app.generic.compose.composable.slider

import nl.fennotec.app.presentation.more.MoreViewModel
import oi.l_2
import t0.b_2
import app.di3.a_2

class SliderDispatchLambda(
    val variant: Int,
    val target: Any?,
) : l_2<Any?, Any?> {
    // Variant 0 converts the slider offset to pixels; any other variant forwards the event.
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> {
                // Variant 0 needs a SliderConfiguration as target; any other variant needs a
                // MoreViewModel, or the cast throws.
                val layout = target as SliderConfiguration
                (p1 as b_2).M0(layout.sliderOffset)
            }
            else -> MoreViewModel.handleEvent(target as MoreViewModel, p1 as a_2)
        }
}
