/*
 * Holds the shared geometry and selection state for the basic dynamic-plan graph and exposes two
 * derived states: the bars from BarItemsFactory and the indicator from IndicatorItemFactory. Both
 * factories receive this object and read its widths and paddings. The bar factory also writes
 * startValue and endValue, which the indicator factory reads, so the indicator is null until the
 * bars have been computed.
 */
package app.chart2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.IndicatorState

class DynamicPlanGraphState(
    config: DynamicPlanBasicGraphConfig,
    yAxisState: YAxisLayout,
    textMeasurer: TextMeasurer,
    density: Density,
    xAxisItems: List<GraphBarItem>,
    selectedItem: GraphBarItem?,
    energyUsageState: IndicatorState
) {
    val selectedItem = mutableStateOf(selectedItem)

    /**
     * Example: barAreaRight 1000 with ten items gives barWidth about 40, slotWidth (1000 - 40) /
     * 10 = 96, innerBarWidth 57.6 and endBarWidth about 38.4.
     */
    val barWidth = (yAxisState.barAreaRight / xAxisItems.size.toFloat()) * 0.39999998f
    val slotWidth = (yAxisState.barAreaRight - barWidth) / xAxisItems.size
    val innerBarWidth = 0.6f * slotWidth
    val endBarWidth = slotWidth * 0.39999998f

    val firstItem = xAxisItems.firstOrNull()
    val labelPadding: Float
    val labelSpacing: Float
    val totalWidth: Dp

    /**
     * Measures the first item's two labels in the inactive style to find how tall the label area
     * under the bars must be. labelWidth holds the second-line height plus labelPadding.
     * gridLabelWidth holds the first-line height plus labelSpacing when the first item has a first
     * line, and 0 otherwise.
     */
    init {
        val xAxisFirstLabelText = firstItem?.xLabelSecondLine().orEmpty()
        val xAxisSecondLabelText = firstItem?.xLabelFirstLine().orEmpty()
        val measuredXAxisFirstLabel = textMeasurer.measure(
            text = AnnotatedString(xAxisFirstLabelText),
            style = config.inActiveXLabelTextStyle,
        )
        val measuredXAxisSecondLabel = textMeasurer.measure(
            text = AnnotatedString(xAxisSecondLabelText),
            style = config.inActiveXLabelTextStyle,
        )
        labelPadding = with(density) { 2.dp.toPx() }
        labelSpacing = with(density) { 2.dp.toPx() }
        val labelWidth = measuredXAxisFirstLabel.size.height + labelPadding
        val gridLabelWidth = if (firstItem?.xLabelFirstLine() != null) {
            measuredXAxisSecondLabel.size.height + labelSpacing
        } else {
            0f
        }
        // Adds the label area, converted from px to dp, to the y-axis configured height.
        totalWidth = yAxisState.config.height + with(density) {
            (labelWidth + gridLabelWidth).toDp()
        }
    }

    val axisLabelHeight = with(density) { 16.dp.toPx() }
    val energyLabelHeight = with(density) { 22.dp.toPx() }
    val indicatorPadding = with(density) { 2.dp.toPx() }
    val indicatorOffset = 8f
    /**
     * Null until BarItemsFactory finds an indicated item; while either value stays null,
     * IndicatorItemFactory returns null.
     */
    val startValue = mutableStateOf<Float?>(null)
    val endValue = mutableStateOf<Float?>(null)

    val bars = derivedStateOf(
        BarItemsFactory(
            owner = this,
            xAxisItems = xAxisItems,
            textMeasurer = textMeasurer,
            yAxisState = yAxisState,
            config = config
        )
    )
    val indicatorLayout = derivedStateOf(
        IndicatorItemFactory(
            owner = this,
            textMeasurer = textMeasurer,
            yAxisState = yAxisState,
            energyUsageState = energyUsageState,
            config = config
        )
    )

    fun currentSelectedItem(): GraphBarItem? = selectedItem.value
}
