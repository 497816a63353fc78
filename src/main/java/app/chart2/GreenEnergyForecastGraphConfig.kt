/*
 * Holds the colours, label text styles and total-line stroke width for the green energy forecast
 * chart, with active, inactive and faded shades for solar and for wind.
 */
package app.chart2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Typography

/**
 * The label styles default to bodyMedium recoloured with the label colours declared before them,
 * so callers can pass only colours.
 */
data class GreenEnergyForecastGraphConfig(
    val solarActiveColor: Color,
    val solarInactiveColor: Color,
    val solarFadedColor: Color,

    val windActiveColor: Color,
    val windInactiveColor: Color,
    val windFadedColor: Color,

    val totalLineActiveColor: Color,
    val totalLineInactiveColor: Color,

    val activeXLabelTextColor: Color,

    val centerIndicatorColor: Color,
    val topIndicatorColor: Color,
    val bottomIndicatorColor: Color,

    val inActiveXLabelTextColor: Color,
    val activeXLabelTextStyle: TextStyle = Typography.bodyMedium.copy(color = activeXLabelTextColor),
    val inActiveXLabelTextStyle: TextStyle = Typography.bodyMedium.copy(color = inActiveXLabelTextColor),
    val totalLineStrokeWidth: Dp = 2.dp,
)
