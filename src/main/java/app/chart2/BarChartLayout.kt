/*
 * Derives the cost bar chart's horizontal slot geometry, fixed pixel spacings and total height
 * from the y-axis layout and tick list, and exposes the built tick items. All sizes are computed
 * once at construction. items is computed on first read by BarChartItemsBuilder, which reads those
 * sizes and the selection back through this instance.
 */
package app.chart2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.dashboard.graph.CostsGraphXTickUIModel
import app.energy.graph.DynamicPlanCostsGraphXTickItem

class BarChartLayout(
    config: DynamicPlanCostsGraphConfig,
    yAxisState: YAxisLayout,
    textMeasurer: TextMeasurer,
    density: Density,
    xAxisItems: List<CostsGraphXTickUIModel>,
    selectedItem: CostsGraphXTickUIModel?,
) {
    /**
     * The lead-in before the first slot is 40% of an even share of barAreaRight; the remaining
     * width is split evenly into slots, and the indicator takes 60% of each. Example: 1000 px and
     * 10 ticks give 40, 96 and 57.6.
     */
    val barWidth = yAxisState.barAreaRight / xAxisItems.size * (1 - 0.6f)
    val slotWidth = (yAxisState.barAreaRight - barWidth) / xAxisItems.size
    val indicatorWidth = slotWidth * 0.6f
    private val selectedItemState = mutableStateOf(selectedItem)
    fun getSelectedItem() = selectedItemState.value
    val gapSize = with(density) { 1.dp.toPx() }
    val labelPadding = with(density) { 2.dp.toPx() }
    val xLabelGap = with(density) { 2.dp.toPx() }
    val labelSpacing = with(density) { 2.dp.toPx() }

    private val xLastItem = xAxisItems.lastOrNull()
    private val x1 = xLastItem?.xLabelFirstLine ?: ""
    private val x2 = xLastItem?.xLabelSecondLine ?: ""

    private val xFirstLineLayoutResult = textMeasurer.measure(
        text = AnnotatedString(x1),
        style = config.inActiveXLabelTextStyle,
    )
    private val xSecondLineLayoutResult = textMeasurer.measure(
        text = AnnotatedString(x2),
        style = config.inActiveXLabelTextStyle,
    )
    /**
     * The label area height is sized from the last tick's labels in the inactive style. It is the
     * gap plus the first-line height, plus spacing and the second-line height only when that tick
     * has a second line. The pixel sum is converted to dp and added to config.height.
     */
    private val spacingHeight = if (xLastItem?.xLabelSecondLine != null) labelSpacing + xSecondLineLayoutResult.size.height else 0f
    private val xSpace = with(density) { (xLabelGap + xFirstLineLayoutResult.size.height + spacingHeight).toDp().value }
    val totalHeight = yAxisState.config.height + xSpace
    val items: List<DynamicPlanCostsGraphXTickItem> by derivedStateOf {
        BarChartItemsBuilder(this, xAxisItems, yAxisState, textMeasurer, config).invoke()
    }
}
