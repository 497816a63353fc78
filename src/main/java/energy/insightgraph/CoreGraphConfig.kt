/*
 * Gathers the colours, sizes and text styles for a bar graph. Most sizes have dp defaults.
 */
package energy.insightgraph

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Typography

/**
 * Some defaults are built from earlier parameters. Overriding only inActiveXLabelTextColor still
 * recolours the default inactive label style, and the y unit style follows the active label style.
 */
data class CoreGraphConfig(
    val yAxisLineColor: Color,
    val inActiveXLabelTextColor: Color,
    val xAxisItemCount: Int,
    val barMaxHeight: Dp = 210.dp,
    val barWidth: Dp = 20.dp,
    val xLabelAndYUnitHeight: Dp = 44.dp,
    val yAxisLineStroke: Dp = 1.dp,
    val yLabelWidth: Dp = 48.dp,
    val barRadius: Dp = 4.dp,
    val activeXLabelTextStyle: TextStyle = Typography.activeLabel,
    val inActiveXLabelTextStyle: TextStyle = Typography.label.copy(color = inActiveXLabelTextColor),
    val yLabelTextStyle: TextStyle = Typography.label,
    val yAxisUnitTextStyle: TextStyle = activeXLabelTextStyle,
)
