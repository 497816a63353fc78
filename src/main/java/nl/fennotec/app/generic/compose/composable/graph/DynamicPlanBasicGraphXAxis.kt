/*
 * Draws a tappable bar graph on a Canvas under a muted axis caption, with all geometry taken as
 * fractions of the canvas size. Tick lines and bar ends are fractions of the height, and each item
 * gets an equal slot of the width. A tap is mapped back to an item by the same slot arithmetic, so
 * hit testing matches the drawing only while both divide the width by the item count.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.GraphYTickUIModel
import app.dashboard.graph.IndicatorState
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType

/**
 * The bar graph of an energy usage overview: [yAxisDescription] above the bars, one bar per item of
 * [xAxisItems] from its start to its end value, the tick lines of [yAxisItems] behind them. A tap on
 * a bar hands it to [onItemSelected]; while a bar is selected the others are drawn faded. The bars
 * take the colour of [graphType]; the hours of a timed indicator (free or green energy) are drawn in
 * the green of those hours.
 */
@Composable
fun DynamicPlanBasicGraphXAxis(
    graphWidth: Dp,
    graphHeight: Dp,
    featureFlags: FeatureToggles,
    xAxisItems: List<GraphBarItem>,
    yAxisItems: List<GraphYTickUIModel>,
    yAxisDescription: String,
    graphType: DynamicPlanGraphType,
    modifier: Modifier = Modifier,
    indicatorState: IndicatorState,
    selectedBar: GraphBarItem?,
    onItemSelected: ((GraphBarItem) -> Unit)?,
) {
    // This when covers all four graph types as an expression, so a new type must be given a colour
    // here before the code compiles.
    val barColor = when (graphType) {
        DynamicPlanGraphType.ElectricityConsumption -> colorResource(R.color.primary_green)
        DynamicPlanGraphType.ElectricityProduction -> colorResource(R.color.primary_blue)
        DynamicPlanGraphType.Gas -> colorResource(R.color.dim_gray)
        DynamicPlanGraphType.Tariff -> colorResource(R.color.onyx)
    }
    val indicatorColor = colorResource(R.color.secondary_green)
    val lineColor = colorResource(R.color.silver)
    val timed = indicatorState as? IndicatorState.TimedIndicator
    Column(modifier = modifier) {
        MutedText(text = yAxisDescription)
        Canvas(
            modifier = Modifier
                .width(graphWidth)
                .height(graphHeight)
                .pointerInput(xAxisItems, onItemSelected) {
                    // pointerInput is keyed on the items and the callback, so the tap detector
                    // restarts with the new values when either one changes.
                    detectTapGestures { offset ->
                        if (xAxisItems.isNotEmpty() && onItemSelected != null) {
                            // Example: a width of 240 px and 24 items give slots of 10, and a tap
                            // at x 57 gives 5.7, truncated to index 5. A tap at the right edge
                            // gives 24, which getOrNull turns into no selection.
                            val index = (offset.x / (size.width.toFloat() / xAxisItems.size)).toInt()
                            xAxisItems.getOrNull(index)?.let(onItemSelected)
                        }
                    }
                },
        ) {
            // The ticks are drawn first so the bars paint over them; a fraction of 0 is the top
            // edge.
            yAxisItems.forEach { tick ->
                val y = tick.position.fraction * size.height
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y))
            }
            // Returning before the slot width is computed avoids dividing by zero, so an empty
            // list shows only the tick lines.
            if (xAxisItems.isEmpty()) return@Canvas
            val slot = size.width / xAxisItems.size
            xAxisItems.forEachIndexed { index, item ->
                val top = item.actualBarPosition.start.fraction * size.height
                val bottom = item.actualBarPosition.end.fraction * size.height
                // The timed hours form a half-open range over bar indices: start 2 and end 5 mark
                // bars 2, 3 and 4. A null start or end marks no bar.
                val inTimedHours = timed != null && timed.startHour != null && timed.endHour != null &&
                    index >= timed.startHour!! && index < timed.endHour!!
                // Each bar is centred in its slot at 70% of its width: slot 10 and index 3 give a
                // left edge at 31.5 and a width of 7. minOf and abs let the start and end values
                // come in either order.
                drawRect(
                    color = if (inTimedHours) indicatorColor else barColor,
                    topLeft = Offset(index * slot + slot * 0.15f, minOf(top, bottom)),
                    size = Size(slot * 0.7f, kotlin.math.abs(bottom - top)),
                    alpha = if (selectedBar == null || selectedBar == item) 1f else 0.4f,
                )
            }
        }
    }
}
