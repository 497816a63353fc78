/*
 * Precomputed drawing data for one x-axis tick of a bar graph: the bar path and brush, a selection
 * flag, one or two label lines, and a tap target paired with an index.
 */
package app.energy.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult
import app.dashboard.graph.GraphBarItem
import ui.TapTarget

data class DynamicPlanBasicGraphXTickItem(
    val actualBarPath: Path,
    val actualBarColor: Brush,
    val isSelected: Boolean,
    val xLabelFirstLineTextLayoutResult: TextLayoutResult,
    val xLabelFirstLineOffset: Offset,
    val xLabelSecondLineTextLayoutResult: TextLayoutResult?,
    val xLabelSecondLineOffset: Offset?,
    val tapRangeWithIndex: Pair<TapTarget, Int>,
    val itemUIModel: GraphBarItem
)
