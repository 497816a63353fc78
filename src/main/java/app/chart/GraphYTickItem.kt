/*
 * Holds one y-axis tick as a line segment plus a pre-laid-out label and its placement.
 */
package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

data class GraphYTickItem(
    val lineStartOffset: Offset,
    val lineEndOffset: Offset,
    val yLabelTextLayoutResult: TextLayoutResult,
    val yLabelTopLeftOffset: Offset
)
