/*
 * Draws an energy forecast bar chart with its y axis and lets the user pick a bar by dragging
 * across it. GreenEnergyForecasterGraph builds the config, the y axis layout and the bar layout
 * from the tick lists, then nests GreenEnergyGraphXAxis inside CoreGraphYAxis. In
 * GreenEnergyGraphXAxis, drag callbacks only store the pointer position. A LaunchedEffect keyed on
 * that position maps it to a bar's tap range and reports the choice through itemSelected. The
 * caller is expected to pass the chosen item back as selectedItem, which is copied into the graph
 * state.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberGreenEnergyXAxisState
import androidx.compose.foundation.layout.rememberGreenEnergyYAxisState
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import chart.BarChartColors
import app.chart2.BarChartLayout2
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout
import chart.rememberBarChartLayout2
import app.energy.graph.GreenEnergyForecastGraphXTickItem
import app.chart.BankItemList
import app.dashboard.graph.GraphYTickUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import app.chart.BarPosition
import kotlin.math.roundToInt
import nl.fennotec.app.R

/**
 * Each default parameter is built from the ones before it: config, then y axis layout, then bar
 * layout. A caller that overrides one default should pass layouts that agree with it.
 */
@Suppress("LongParameterList")
@Composable
fun GreenEnergyForecasterGraph(
    width: Float,
    height: Float,
    xAxisItems: BankItemList<GreenEnergyForecastXTickUIModel>,
    yAxisItems: BankItemList<GraphYTickUIModel>,
    totalLineItem: BarPosition,
    title: String,
    modifier: Modifier = Modifier,
    selectedItem: GreenEnergyForecastXTickUIModel? = null,
    itemSelected: ((GreenEnergyForecastXTickUIModel?) -> Unit)? = null,
    yAxisConfig: YAxisConfig = rememberGreenEnergyXAxisState(width, height, xAxisItems.size, title),
    yAxisLayout: YAxisLayout = rememberGreenEnergyYAxisState(
        yAxisConfig,
        yAxisItems,
        title,
        selectedItem != null,
        false,
    ),
    graphState: BarChartLayout2 = rememberBarChartLayout2(
        BarChartColors(
            colorResource(R.color.primary_yellow),
            colorResource(R.color.primary_yellow),
            colorResource(R.color.gradient_color_primary_yellow_desat),
            colorResource(R.color.silver),
            colorResource(R.color.silver),
            colorResource(R.color.cultured),
            colorResource(R.color.primary_green),
            colorResource(R.color.gradient_color_primary_green_desat),
            colorResource(R.color.onyx),
            colorResource(R.color.primary_green_10),
            colorResource(R.color.primary_green),
            colorResource(R.color.primary_green),
            colorResource(R.color.lead),
        ),
        yAxisLayout,
        xAxisItems,
        totalLineItem,
        selectedItem,
    ),
) {
    // Runs on every recomposition, so the highlighted bar always follows the caller's
    // selectedItem, including null.
    graphState.selectedItemState.value = selectedItem

    CoreGraphYAxis(
        yAxisLayout,
        {
            GreenEnergyGraphXAxis(
                yAxisConfig = yAxisConfig,
                yAxisLayout = yAxisLayout,
                graphState = graphState,
                itemSelected = itemSelected,
            )
        },
        modifier,
    )
}


/**
 * Chart area with drag selection. The Box's padding matches the y axis layout's top padding and
 * the config's end padding.
 */
@Suppress("LongParameterList")
@Composable
fun GreenEnergyGraphXAxis(
    yAxisConfig: YAxisConfig,
    yAxisLayout: YAxisLayout,
    graphState: BarChartLayout2,
    itemSelected: ((GreenEnergyForecastXTickUIModel?) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val haptic = LocalHapticFeedback.current
    val hapticFeedback: () -> Unit = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
    // The current pointer position. It is null when there is no drag, and also after the drag ends
    // or is cancelled.
    var currentDragOffset by remember { mutableStateOf<Offset?>(null) }
    val painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_green_energy))

    // Selects the x axis item whose tap range contains the current drag position
    LaunchedEffect(key1 = currentDragOffset) {
        // Without a callback, drag positions are recorded but never mapped to bars.
        itemSelected ?: return@LaunchedEffect
        // Copied to a local because a delegated var cannot be smart cast after the null check.
        val currentDragOffsetSnapshot = currentDragOffset
        if (currentDragOffsetSnapshot != null) {
            // Rounded to match the integer tap ranges. For example, x = 41.6 becomes 42 and lands
            // in a range such as 30..59.
            val dragX = currentDragOffsetSnapshot.x.roundToInt()
            for (xAxisItem: GreenEnergyForecastGraphXTickItem in graphState.xAxisLabelsState.value) {
                val tapRange: IntRange = xAxisItem.tapRangeWithIndex.first
                // Skipping the bar that is already selected means the callback and the haptic
                // pulse fire only when the drag enters a new bar, not on every move event.
                if (dragX in tapRange && !xAxisItem.isSelected) {
                    itemSelected?.invoke(xAxisItem.itemUIModel)
                    hapticFeedback()
                }
            }
        } else {
            // Also runs on first composition, because the offset starts as null. That clears the
            // selection, just as ending a drag does.
            itemSelected.invoke(null)
        }
    }

    Box(
        modifier = modifier
            .padding(top = yAxisLayout.topPadding, end = yAxisConfig.endPadding)
            .wrapContentSize()
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = { offset: Offset ->
                        currentDragOffset = offset
                    },
                    onDragEnd = {
                        currentDragOffset = null
                    },
                    onDragCancel = {
                        currentDragOffset = null
                    },
                    onDrag = { change: PointerInputChange, _ ->
                        currentDragOffset = change.position
                    },
                )
            },
    )
    {
        // The drag positions are measured inside the padding, the same origin as this canvas. Its
        // size comes from the bar layout's width and the y axis layout's height.
        Canvas(
            modifier = Modifier
                .width(graphState.canvasWidth)
                .height(yAxisLayout.canvasHeight),
            onDraw = GreenEnergyXAxisCanvasDrawer(graphState, yAxisLayout, painter),
        )
    }
}
