/*
 * Precomputed drawing data for one y-axis tick: a coloured line between two offsets, plus a
 * laid-out label and its position.
 */
package app.energy.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

data class CoreGraphYTickItem(
    val lineStartOffset: Offset,
    val lineEndOffset: Offset,
    val yLabelTextLayoutResult: TextLayoutResult,
    val yLabelTopLeftOffset: Offset,
    val lineColor: Color
)
