/*
 * Bundles what is needed to draw and hit-test one x-axis position of a cost bar chart: bar shapes
 * and colors, a laid-out label with its placement, and the backing cost item.
 */
package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult
import app.insight.ui.UsageCostsItem
import ui.TapTarget

/**
 * Each outlier path may be null, in which case that bar has no outlier shape.
 */
data class CostXTickItem(
    val electricityBarPath: Path,
    val electricityBarColor: Color,
    val gasBarPath: Path,
    val gasBarColor: Color,
    val expectedBarPath: Path,
    val xLabelTextLayoutResult: TextLayoutResult,
    val xLabelTopLeftOffset: Offset,
    val tapRangeWithIndex: Pair<TapTarget, Int>,
    val itemUIModel: UsageCostsItem,
    val electricityBarOutlierPath: Path?,
    val gasBarOutlierPath: Path?,
    val expectedBarOutlierPath: Path?
)
