/*
 * Holds the sizes, colours and text styles that the slider drawing reads. Sizes default to fixed
 * dp values, and the two text styles default to the shared Typography styles recoloured with the
 * given text colours. A second constructor accepts the colours under the names StepSlider uses and
 * maps them onto the primary fields. Read-only getters map the fields back to those names.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Typography

/**
 * The text style defaults are built from the colour parameters above them. Passing an explicit
 * style replaces the default, so the matching colour parameter then has no effect on that style.
 */
data class SliderConfiguration(
    val barHeight: Dp = 12.dp,
    val barCornerRadius: Dp = 6.dp,
    val barColor: Color,
    val rangeColor: Color,
    val innerCircleRadius: Dp = 24.dp,
    val sliderCircleRadius: Dp = 30.dp,
    val sliderColor: Color,
    val innerCircleColor: Color,
    val sliderBarCornerRadius: Dp = 32.dp,
    val sliderShadowColor: Color,
    val sliderShadowSize: Dp = 8.dp,
    val sliderShadowTouchedSizeAddition: Dp = 4.dp,
    val sliderTextColor: Color,
    val sliderTextStyle: TextStyle = Typography.sliderValue.copy(color = sliderTextColor),
    val minMaxRangeTextColor: Color,
    val minMaxRangeTextStyle: TextStyle = Typography.rangeLabel.copy(
        color = minMaxRangeTextColor,
    ),
) {
    /**
     * The configuration under the names StepSlider gives its colours: the track ([sliderColor]),
     * the filled range, the thumb's circle and its border, and the inactive step dots.
     */
    constructor(
        sliderColor: Color,
        sliderFillColor: Color,
        sliderCircleColor: Color,
        sliderBorderCircleColor: Color,
        sliderInactiveColor: Color,
        sliderTextColor: Color,
        minMaxRangeTextColor: Color,
    ) : this(
        barColor = sliderInactiveColor,
        rangeColor = sliderFillColor,
        sliderColor = sliderColor,
        innerCircleColor = sliderCircleColor,
        sliderShadowColor = sliderBorderCircleColor,
        sliderTextColor = sliderTextColor,
        minMaxRangeTextColor = minMaxRangeTextColor,
    )

    /**
     * Each getter returns the field the secondary constructor filled. For example, sliderFillColor
     * reads back rangeColor, and sliderInactiveColor reads back barColor.
     */
    val sliderFillColor get() = rangeColor
    val sliderCircleColor get() = innerCircleColor
    val sliderBorderCircleColor get() = sliderShadowColor
    val sliderInactiveColor get() = barColor
}
