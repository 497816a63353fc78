/*
 * Renders an energy insight bar chart in Compose, with a y axis wrapped around a horizontally
 * scrollable bar canvas. Default parameters build the graph pieces in a chain: the core config
 * feeds the graph layout, and that layout feeds the bar styling that becomes the remembered
 * SimpleBarLayout. The same SimpleBarLayout is then used to draw the bars, to set the starting
 * scroll offset and to turn taps into item selections through onItemSelected.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.rememberTextMeasurer
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import energy.insightgraph.CoreGraphConfig
import energy.insightgraph.GraphLayout
import energy.insightgraph.SimpleBarLayout
import energy.insightgraph.EnergyInsightGraphConfig
import app.insight.ui.EnergyItemUiModel
import app.insight.ui.EnergyInsightYTickUiModel
import invoice.BankItemList

/**
 * Each default parameter reads the ones before it, so passing a custom coreConfig also changes the
 * default graphLayout and graphState unless those are passed too.
 */
@Composable
internal fun EnergyInsightGraph(
    xAxisItems: BankItemList<EnergyItemUiModel>,
    yAxisItems: BankItemList<EnergyInsightYTickUiModel>,
    selectedItem: EnergyItemUiModel,
    melreRoItem: EnergyItemUiModel,
    yAxisUnit: String,
    insightType: EnergyInsightType,
    timeUnit: InsightTimeUnit,
    onItemSelected: (EnergyItemUiModel) -> Unit,
    modifier: Modifier = Modifier,
    coreConfig: CoreGraphConfig = CoreGraphConfig(
        barBackground = colorResource(id = R.color.white),
        xAxisLabelColor = colorResource(id = R.color.dim_gray),
        xLabelsCount = xAxisItems.size,
    ),
    graphLayout: GraphLayout =
        coreConfig.rememberGraphLayout(
            yAxisItems = yAxisItems,
            unit = yAxisUnit,
        ),
    graphState: SimpleBarLayout =
        EnergyInsightGraphConfig(
            barBackground = when (insightType) {
                // Bar colours are picked by insight type, and any type not listed falls back to
                // Color.Unspecified.
                EnergyInsightType.Power -> colorResource(R.color.primary_green)
                EnergyInsightType.Gas -> colorResource(R.color.primary_blue)
                EnergyInsightType.All -> colorResource(R.color.onyx)
                else -> Color.Unspecified
            },
            barForeground = when (insightType) {
                EnergyInsightType.Power -> colorResource(R.color.gradient_color_primary_green_desat)
                EnergyInsightType.Gas -> colorResource(R.color.gradient_color_primary_blue_desat)
                EnergyInsightType.All -> colorResource(R.color.dim_gray)
                else -> Color.Unspecified
            },
            melreRoBackground = colorResource(R.color.silver),
            melreRoForeground = colorResource(R.color.onyx),
            melreRoBarForeground = colorResource(R.color.onyx),
            3,
            1,
            graphLayout,
        ).let { config ->
            val textMeasurer = rememberTextMeasurer()
            // The layout is rebuilt only when the items, selection, config or measurer change;
            // melreRoItem is not a key, so a new price cap alone keeps the old layout.
            remember(xAxisItems, selectedItem, config, textMeasurer) {
                // Holds the selected item as well, so a new selection is one of the keys that
                // builds a fresh SimpleBarLayout.
                SimpleBarLayout(
                    config,
                    textMeasurer,
                    xAxisItems,
                    selectedItem,
                    melreRoItem,
                )
            }
        },
) {
    // The x axis goes in as the content lambda, so its Modifier.align comes from the receiver
    // scope GraphYAxis gives that lambda.
    GraphYAxis(
        graphLayout,
        {
            // Yearly charts are aligned to the centre, and every other time unit is aligned to the
            // end edge.
            EnergyXAxis(
                coreConfig,
                graphState,
                xAxisItems,
                onItemSelected,
                Modifier.align(
                    if (timeUnit == InsightTimeUnit.Yearly) Alignment.Center else Alignment.CenterEnd,
                ),
            )
        },
        modifier,
    )
}


/**
 * Bars are drawn in a canvas sized by the chart layout inside a horizontally scrolling row, and
 * the x position of each tap is mapped back to an item.
 */
@Composable
internal fun EnergyXAxis(
    coreConfig: CoreGraphConfig,
    graphState: SimpleBarLayout,
    xAxisItems: BankItemList<EnergyItemUiModel>,
    onItemSelected: (EnergyItemUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so a scroll done by the user is kept across recompositions
    // until the items change.
    val state = rememberScrollState()
    // Keeps the axis scrolled to the graph's current offset whenever the items change.
    LaunchedEffect(key1 = xAxisItems) {
        // The scroll is by the difference from the current position, so an offset of 300 with
        // state.value at 120 scrolls by 180, and scrollBy clamps the result to the scroll range.
        val offset = graphState.yAxisScale.value.toInt()
        state.scrollBy((offset - state.value).toFloat())
    }
    // The padding comes before horizontalScroll, so the top and end insets stay fixed while the
    // content scrolls.
    Row(
        modifier
            .padding(
                top = coreConfig.xLabelAndYUnitHeight,
                end = coreConfig.yLabelWidth,
            )
            .horizontalScroll(state)
            .wrapContentWidth(),
    ) {
        // The canvas width comes from chartWidth, and when that is wider than the row the extra
        // part can be reached by scrolling.
        Canvas(
            Modifier
                .width(graphState.config.graphLayout.chartWidth)
                .height(graphState.config.graphLayout.chartHeight)
                .pointerInput(
                    graphState,
                ) {
                    // Tap x is in canvas coordinates, and a tap where getItemByPos returns null
                    // selects nothing. Keying pointerInput on graphState restarts detection with
                    // each new layout.
                    detectTapGestures(onTap = { offset ->
                        graphState.getItemByPos(offset.x)?.let(onItemSelected)
                    })
                },
        ) {
            // All bar drawing is handed to graphState through the canvas DrawScope.
            graphState.draw(this)
        }
    }
}
