package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult
import app.insight.ui.EnergyItemUiModel
import ui.TapTarget

/**
 * The outlier paths and melreRoOffset are null when not drawn. Only this tick carries a price cap
 * position, unlike cost ticks.
 */
data class EnergyXTickItem(
    val actualBarPath: Path,
    val actualBarColor: Color,
    val expectedBarPath: Path,
    val xLabelTextLayoutResult: TextLayoutResult,
    val xLabelTopLeftOffset: Offset,
    val tapRangeWithIndex: Pair<TapTarget, Int>,
    val itemUIModel: EnergyItemUiModel,
    val actualBarOutlierPath: Path?,
    val expectedBarOutlierPath: Path?,
    val melreRoOffset: Offset?
)
