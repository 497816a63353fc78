/*
 * Precomputed drawing data for a graph indication: three indicator rectangles (center, top and
 * bottom), each placed by its top-left offset with a size and colour, plus an optional measured
 * text label with its position and optional icon bounds.
 */
package app.energy.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

data class GraphIndicationModel(
    val centerIndicatorTopLeftOffset: Offset,
    val centerIndicatorSize: androidx.compose.ui.geometry.Size,
    val centerIndicatorColor: Color,
    val topIndicatorTopLeftOffset: Offset,
    val topIndicatorSize: androidx.compose.ui.geometry.Size,
    val topIndicatorColor: Color,
    val bottomIndicatorTopLeftOffset: Offset,
    val bottomIndicatorSize: androidx.compose.ui.geometry.Size,
    val bottomIndicatorColor: Color,
    val textIndication: TextIndication?,
    val iconIndication: IconIndication?,
) {
    /**
     * Text already laid out, so drawing needs only the offset.
     */
    data class TextIndication(
        val textLayoutResult: TextLayoutResult,
        val offset: Offset,
    )

    data class IconIndication(
        val topLeftOffset: Offset,
        val size: androidx.compose.ui.geometry.Size,
    )
}
