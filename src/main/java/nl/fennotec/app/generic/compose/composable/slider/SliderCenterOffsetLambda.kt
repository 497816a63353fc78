package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.MutableState
import oi.l_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class SliderCenterOffsetLambda(
    val layout: SliderConfiguration,
    val composableSize: MutableState<*>,
) : l_2<Density, Float> {
    /**
     * Vertical centre of the thumb: the composable's measured height minus one radius (as
     * StepSlider's sliderCenterOffset).
     */
    override fun invoke(p1: Density): Float = (composableSize.value as IntSize).height - with(p1) { layout.sliderCircleRadius.toPx() }
}
