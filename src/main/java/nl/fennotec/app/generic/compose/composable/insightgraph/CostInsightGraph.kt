/*
 * Draws a bar graph of cost items inside a y-axis frame, lets the user scroll it sideways and
 * reports which bar is tapped. CostInsightGraph fills its defaults in parameter order: coreState
 * first, then layout from coreState and the y ticks, then graphState, whose config embeds that
 * layout. CostXAxis gets the same coreState and graphState, so one BarLayout serves drawing, the
 * tap lookup and the starting scroll position.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.rememberTextMeasurer
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.costs.DispatchingLambda
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import app.insight.ui.EnergyInsightYTickUiModel
import app.insight.ui.UsageCostsItem
import collection.BankItemList
import energy.insightgraph.BarLayout
import energy.insightgraph.CoreGraphConfig
import energy.insightgraph.CostInsightGraphConfig
import energy.insightgraph.GraphLayout

/**
 * Callers that pass their own coreState or layout also change what the later defaults are built
 * from, because default arguments are evaluated left to right.
 */
@Composable
fun CostInsightGraph(
    xAxisItems: BankItemList<UsageCostsItem>,
    yAxisItems: BankItemList<EnergyInsightYTickUiModel>,
    xAxisScale: UsageCostsItem,
    yAxisScale: UsageCostsItem,
    yAxisUnit: String,
    timeUnit: InsightTimeUnit,
    onItemSelected: (UsageCostsItem) -> Unit,
    modifier: Modifier = Modifier,
    coreState: CoreGraphConfig =
        CoreGraphConfig(
            inActiveXLabelTextColor = colorResource(R.color.white),
            coordinateID = colorResource(R.color.dim_gray),
            defaultScrollPosition = xAxisItems.size,
        ),
    layout: GraphLayout = q_2.h(coreState, yAxisItems, yAxisUnit),
    graphState: BarLayout =
        run {
            // The config is rebuilt on every recomposition from colour resources. It is also one
            // of the remember keys below.
            val config =
                CostInsightGraphConfig(
                    barColor = colorResource(R.color.primary_green),
                    barGradientColor = colorResource(R.color.gradient_color_primary_green_desat),
                    labelColorCurrentScale = colorResource(R.color.onyx),
                    labelColorOtherScale = colorResource(R.color.dim_gray),
                    activeXLabelTextColor = colorResource(R.color.silver),
                    layout = layout,
                )
            val textMeasurer = rememberTextMeasurer()
            // A new BarLayout is built only when xAxisItems, xAxisScale, config or textMeasurer
            // changes. Otherwise the cached instance is reused.
            remember(xAxisItems, xAxisScale, config, textMeasurer) {
                BarLayout(
                    config = config,
                    textMeasurer = textMeasurer,
                    barItems = xAxisItems,
                    xAxisScale = xAxisScale,
                    yAxisScale = yAxisScale,
                )
            }
        },
) {
    GraphYAxis(
        layout,
        {
            // Yearly graphs pin the x axis to the right edge of the box and all other time units
            // pin it to the left.
            CostXAxis(
                boxScope = this,
                coreConfig = coreState,
                graphState = graphState,
                costsXAxisItems = xAxisItems,
                onXAxisItemSelected = onItemSelected,
                modifier =
                    Modifier.align(
                        alignment = if (timeUnit == InsightTimeUnit.Yearly) Alignment.CenterEnd else Alignment.CenterStart,
                    ),
            )
        },
        modifier,
    )
}

@Composable
fun CostXAxis(
    boxScope: BoxScope,
    coreConfig: CoreGraphConfig,
    graphState: BarLayout,
    costsXAxisItems: BankItemList<UsageCostsItem>,
    onXAxisItemSelected: (UsageCostsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is owned here, so it survives recomposition but not removal of CostXAxis
    // from the tree.
    val scrollState = rememberScrollState()

    // Move the scroll position to the graph's target position whenever the items change.
    LaunchedEffect(costsXAxisItems) {
        // The fractional progress is truncated by toInt. The scroll is then moved by the
        // difference from the current value. For example, a progress of 300.7 with the scroll at
        // 120 gives a scroll of 180.
        val target = graphState.animatedProgress.value.toInt()
        scrollState.scrollBy(
            (target - scrollState.value).toFloat(),
        )
    }

    // The padding comes before horizontalScroll, so it stays fixed outside the moving content.
    Row(
        modifier =
            modifier
                .padding(
                    top = coreConfig.xLabelAndYUnitHeight,
                    end = coreConfig.graphEndPadding,
                )
                .horizontalScroll(scrollState)
                .wrapContentWidth(),
    ) {
        // The canvas size comes from the layout inside graphState, not from coreConfig.
        Canvas(
            modifier =
                Modifier
                    .height(graphState.config.layout.graphHeight)
                    .width(graphState.config.layout.graphWidth)
                    .pointerInput(graphState) {
                        // Tap offsets are relative to the canvas, so the scroll offset is already
                        // included. A null result from getItemByPos fires no callback. The
                        // pointerInput key restarts this handler when graphState changes.
                        detectTapGestures { offset ->
                            graphState.getItemByPos(offset.x)?.let(onXAxisItemSelected)
                        }
                    },
            onDraw = DispatchingLambda(1, graphState),
        )
    }
}
