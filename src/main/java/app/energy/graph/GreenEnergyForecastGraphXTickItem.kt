/*
 * Drawing data for one x tick of the green energy forecast graph: the aggregate bar path, wind and
 * solar bars with their colours, a first label line and an optional second, a tap target paired
 * with its index, and the tick's source model.
 */
package app.energy.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import ui.TapTarget

data class GreenEnergyForecastGraphXTickItem (
    val aggregateBar: Path,
    val windBar: PathAndColor,
    val solarBar: PathAndColor,
    val isSelected: Boolean,
    val xLabelFirstLineTextLayoutResult: TextLayoutResult,
    val xLabelFirstLineOffset: Offset,
    val xLabelSecondLineTextLayoutResult: TextLayoutResult?,
    val xLabelSecondLineOffset: Offset?,
    val tapRangeWithIndex: Pair<TapTarget, Int>,
    val itemUIModel: GreenEnergyForecastXTickUIModel
) {
    data class PathAndColor(
        val path: Path,
        val color: Color,
    )
}
