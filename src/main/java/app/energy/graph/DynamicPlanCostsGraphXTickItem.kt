/*
 * Precomputed drawing data for one x-axis tick of a costs bar graph. It carries aggregate positive
 * and negative bars, an optional total marker, optional per-energy bars, labels, a selection flag
 * and a tap target with an index.
 */
package app.energy.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult
import app.dashboard.graph.CostsGraphXTickUIModel
import ui.TapTarget

data class DynamicPlanCostsGraphXTickItem(
    val aggregatePositiveBar: PathAndBrush,
    val aggregateNegativeBar: PathAndBrush,
    val totalBar: OffsetAndColor?,
    val electricityConsumptionBar: PathAndColor?,
    val electricityProductionBar: PathAndColor?,
    val gasConsumptionBar: PathAndColor?,
    val isSelected: Boolean,
    val xLabelFirstLineTextLayoutResult: TextLayoutResult,
    val xLabelFirstLineOffset: Offset,
    val xLabelSecondLineTextLayoutResult: TextLayoutResult?,
    val xLabelSecondLineOffset: Offset?,
    val tapRangeWithIndex: Pair<TapTarget, Int>,
    val itemUIModel: CostsGraphXTickUIModel
) {
    data class PathAndBrush(val path: Path, val brush: Brush)
    /**
     * Records whether this bar lies on the positive side, kept alongside its path and colour.
     */
    data class PathAndColor(val path: Path, val color: Color, val isPositive: Boolean)
    /**
     * The total is placed by a single offset rather than drawn from a path.
     */
    data class OffsetAndColor(val offset: Offset, val color: Color)
}
