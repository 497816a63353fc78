/*
 * Draws a costs bar graph's bar area inside a y-axis frame and turns horizontal drags across it
 * into bar selections. DynamicPlanCostsGraphXAxis builds a default y-axis config, layout, colours
 * and a remembered graph state, pushes the caller's selection into that state, and hands
 * XAxisDragCanvas to CoreGraphYAxis as content. XAxisDragCanvas stores the pointer position in
 * Compose state. A LaunchedEffect keyed on that position matches its x coordinate against each
 * bar's tap range, reports a hit through the selection callback, and reports null once the drag
 * ends. drawBarHighlights fills the path of each bar whose sign flag matches its argument.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt
import nl.fennotec.app.R
import app.chart2.DynamicPlanCostsGraphColors
import app.chart2.DynamicPlanCostsGraphState
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout
import app.chart2.rememberYAxisConfig
import app.chart2.rememberYAxisLayout
import app.dashboard.graph.CostsGraphXTickUIModel
import app.dashboard.graph.GraphYTickUIModel
import app.energy.graph.DynamicPlanCostsGraphXTickItem

/**
 * Default parameters build on earlier ones: the config feeds the layout, and the layout feeds the
 * graph state. Negative y values are allowed only while an item is selected. Passing
 * costBarItemSelected as null leaves the bars drawn but not selectable.
 */
@Composable
fun DynamicPlanCostsGraphXAxis(
    width: Float,
    height: Float,
    xAxisItems: ImmutableList<CostsGraphXTickUIModel>,
    yAxisItems: ImmutableList<GraphYTickUIModel>,
    title: String,
    modifier: Modifier = Modifier,
    yAxisUnitText: Boolean = false,
    selectedXAxisItem: CostsGraphXTickUIModel? = null,
    costBarItemSelected: ((CostsGraphXTickUIModel?) -> Unit)? = null,
    yAxisConfig: YAxisConfig = rememberYAxisConfig(width, height, xAxisItems.size, title),
    yAxisState: YAxisLayout = rememberYAxisLayout(
        yAxisConfig,
        yAxisItems,
        title,
        allowNegativeValues = selectedXAxisItem != null,
        hasUnitText = yAxisUnitText
    ),
    costsGraphState: DynamicPlanCostsGraphState = run {
        // Colours are read from resources on every composition, and the trailing yAxisUnitText is
        // passed positionally as the last constructor argument.
        val colors = DynamicPlanCostsGraphColors(
            aggregateCostsColorPositive = colorResource(R.color.primary_notification_orange),
            aggregateCostsColorPressedPositive = colorResource(R.color.gradient_color_darker_orange),
            aggregateCostsColorNegative = colorResource(R.color.gradient_color_primary_notification_orange_desat),
            aggregateCostsColorPressedNegative = colorResource(R.color.gradient_color_primary_notification_orange_desat),
            totalCostsColorPressedNegative = colorResource(R.color.gradient_color_darker_orange_desat),
            totalCostsColorPressedPositive = colorResource(R.color.secondary_notification_orange),
            benefitsFullyAppliedColor = colorResource(R.color.primary_green),
            dependentAppliedColor = colorResource(R.color.primary_blue),
            costOverviewColor = colorResource(R.color.onyx),
            graphLineColor = colorResource(R.color.onyx),
            treShadowColor = colorResource(R.color.lead),
            xAxisNeutralColor = colorResource(R.color.onyx),
            graphDotInnerColor = colorResource(R.color.lead),
            yAxisUnitText
        )
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // The graph state is rebuilt only when one of these keys changes. Density is read but is
        // not a key, so a density change on its own reuses the old state.
        remember(xAxisItems, yAxisState, selectedXAxisItem, colors, textMeasurer) {
            DynamicPlanCostsGraphState(
                colors, yAxisState, textMeasurer, density,
                xAxisItems, selectedXAxisItem
            )
        }
    },
) {

    // This is assigned on every recomposition, so the state's selection follows the caller's
    // selectedXAxisItem even when the remembered state is reused.
    costsGraphState.selectedItemState.value = selectedXAxisItem

    CoreGraphYAxis(yAxisState, {
        XAxisDragCanvas(yAxisConfig, yAxisState, costsGraphState, costBarItemSelected)
    }, modifier)
}

@Composable
fun XAxisDragCanvas(
    yAxisConfig: YAxisConfig,
    yAxisState: YAxisLayout,
    costsGraphState: DynamicPlanCostsGraphState,
    costBarItemSelected: ((CostsGraphXTickUIModel?) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val feedback = LocalHapticFeedback.current
    val hapticFeedback = {
        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // Null means no drag is in progress. Each change restarts the effect below and cancels its
    // previous run.
    var currentDragOffset by remember { mutableStateOf<Offset?>(null) }

    // Selects the bar under the drag position, or clears the selection once dragging stops.
    LaunchedEffect(currentDragOffset) {
        // Without a callback, drags are still tracked but select nothing.
        if (costBarItemSelected == null) return@LaunchedEffect

        currentDragOffset?.let { offset ->
            val x = offset.x.roundToInt()
            costsGraphState.items.forEach { item ->
                if (x in item.tapRangeWithIndex.value && !item.isSelected) {
                    costBarItemSelected.invoke(item.itemUIModel)
                    hapticFeedback.invoke()
                }
            }
        } ?: run {
            // This also runs on first composition, because the offset starts as null, so the
            // callback receives null once on entry.
            costBarItemSelected.invoke(null)
        }
    }

    Box(
        modifier = modifier
            .padding(top = yAxisState.graphTopPadding.dp, end = yAxisConfig.barMaxHeight.dp)
            .wrapContentSize()
            .pointerInput(Unit) {
                // Because pointerInput is keyed on Unit, the detector is never restarted. It only
                // writes the offset and leaves hit testing to the effect. Positions are relative
                // to the padded box, which matches the canvas drawn at its start.
                detectDragGestures(
                    onDragStart = { offset ->
                        currentDragOffset = offset
                    },
                    onDrag = { change, _ ->
                        currentDragOffset = change.position
                    },
                    onDragEnd = {
                        currentDragOffset = null
                    },
                    onDragCancel = {
                        currentDragOffset = null
                    }
                )
            }
    ) {
        Canvas(
            modifier = Modifier
                .height(costsGraphState.graphHeight.dp)
                .width(yAxisState.barAreaRightDp.dp)
        ) {
            // Passing false draws only the bar shapes whose isPositive flag is false.
            costsGraphState.items.forEach { item ->
                drawBarHighlights(item, false)
            }
        }
    }
}

/**
 * Each of the three optional bars is filled with its own path and colour when it is present and
 * its isPositive equals selectedItem; other bars are skipped. They are drawn in the order
 * aggregate positive, aggregate negative, total, so later shapes paint over earlier ones.
 */
fun DrawScope.drawBarHighlights(item: DynamicPlanCostsGraphXTickItem, selectedItem: Boolean) {

    item.aggregatePositiveBar?.takeIf { it.isPositive == selectedItem }?.let { aggregatePositive ->

        drawPath(
            path = aggregatePositive.path,
            color = aggregatePositive.color
        )
    }

    item.aggregateNegativeBar?.takeIf { it.isPositive == selectedItem }?.let { aggregateNegative ->

        drawPath(
            path = aggregateNegative.path,
            color = aggregateNegative.color
        )
    }

    item.totalBar?.takeIf { it.isPositive == selectedItem }?.let { positiveTotal ->

        drawPath(
            path = positiveTotal.path,
            color = positiveTotal.color
        )
    }
}
