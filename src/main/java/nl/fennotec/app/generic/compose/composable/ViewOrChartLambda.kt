/*
 * Acts as one of two callbacks depending on cond. With 0 it builds a vertical LinearLayout from a
 * list of views for the given Context. Otherwise it draws a GraphState into the given DrawScope
 * and returns Unit. p1 and extra are cast according to cond, so the caller must pair them
 * correctly.
 */
package nl.fennotec.app.generic.compose.composable

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import graph.GraphState

class ViewOrChartLambda(
    val cond: Int, val extra: Any?
) : Function1<Any?, Any?> {
    operator override fun invoke(p1: Any?): Any? {
        return when (cond) {
            0 -> {
                val views = extra as List<View>
                val layout = LinearLayout(p1 as Context)
                // Full width, height wrapping the children, with views stacked top to bottom in
                // list order.
                layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layout.orientation = LinearLayout.VERTICAL
                for (view in views) {
                    // addView fails for a view that already has a parent, so these views cannot go
                    // into a second layout unless first removed.
                    layout.addView(view)
                }
                layout
            }
            else -> {
                val graphState = extra as GraphState
                // Draws each item's paths, its point marker, a line to the previous point and its label.
                with(p1 as DrawScope) {
                    val items = graphState.items
                    items.forEachIndexed { index, item ->
                        val style = graphState.style
                        // Backgrounds come first and the item's own paths after, so the coloured
                        // paths sit on top.
                        drawPath(item.backgroundPath, style.backgroundColor)
                        val extraBackgroundPath = item.extraBackgroundPath
                        if (extraBackgroundPath != null) {
                            drawPath(extraBackgroundPath, style.backgroundColor)
                        }
                        drawPath(item.path, item.color)
                        val extraPath = item.extraPath
                        if (extraPath != null) {
                            drawPath(extraPath, item.color)
                        }
                        val point = item.point
                        // An item without a point gets no marker and no line. A line joins an item
                        // to the previous item only when both have points. For example, points at
                        // indexes 0, 2 and 3 give one line, from 2 to 3.
                        if (point != null) {
                            drawCircle(style.pointColor, style.pointRadius.toPx(), point)
                            if (index != 0) {
                                val previous = items[index - 1].point
                                val current = items[index].point
                                if (previous != null && current != null) {
                                    drawLine(style.lineColor, previous, current, style.lineWidth.toPx())
                                }
                            }
                        }
                        // Every item's label is drawn, with or without a point, after its shapes
                        // so it appears over them.
                        drawText(item.label, topLeft = item.labelOffset)
                    }
                }
                Unit
            }
        }
    }
}
