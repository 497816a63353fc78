/*
 * Renders the green-energy forecast chart: a legend of total, solar and wind figures above a line
 * graph, an optional hint bar over the graph, and a tooltip that fades in for the selected bar.
 * SelectableGraph is the public entry point; it passes the selection and callback down to
 * GraphWithAxis and overlays BarOverviewTooltip on top. The caller owns selection: the graph
 * reports a pick through onBarSelected, and the caller feeds the chosen item back in as uiModel.
 * LegendItem is the shared row for both the legend and the tooltip.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.jalsanix.utility.poser.utils.pxToDp
import energy.forecast.ui.EnergyForecastBarOverviewUIModel
import energy.forecast.ui.EnergyForecastOverviewUIModel
import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import graph.GraphDimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.SearchBar
import nl.fennotec.app.generic.compose.composable.graph.GreenEnergyForecasterGraph
import nl.fennotec.app.generic.compose.extension.margin
import compose.Dimens

/**
 * Stacks the legend above the graph and sizes the graph to the full width this column gets.
 */
@Composable
internal fun GraphWithAxis(
    graph: GreenEnergyForecastGraphUIModel,
    uiModel: GreenEnergyForecastXTickUIModel?,
    onBarSelected: (GreenEnergyForecastXTickUIModel?) -> Unit,
    isInteractive: Boolean,
    modifier: Modifier = Modifier,
) {
    // Starts at zero, so the first composition hands the graph a width of 0; the measured size
    // arrives through onSizeChanged and triggers a recomposition with the real width.
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }

    // The size is measured on the column itself, which fills the available width, so the graph
    // width tracks the card width in pixels before pxToDp converts it.
    Column(modifier = modifier.fillMaxWidth().onSizeChanged { canvasSize.value = it }) {
        Legend(graph.overview, modifier = Modifier.fillMaxWidth().margin(top = Dimens.legendSpacing))

        Box {
            GreenEnergyForecasterGraph(
                width = pxToDp(canvasSize.value.width).value,
                height = GraphDimens.lineArea,
                xAxisItems = graph.xAxisItems,
                yAxisItems = graph.yAxisItems,
                totalLineItem = graph.totalLineItem,
                title = "%",
                modifier = Modifier.margin(top = Dimens.itemSpacing),
                selectedItem = uiModel,
                itemSelected = onBarSelected
            )

            // The hint is drawn inside the same Box as the graph, so it overlaps the graph's top
            // center rather than pushing it down.
            if (isInteractive) {
                SearchBar(
                    text = stringResource(R.string.dynamic_pricing_graph_tooltip_message),
                    modifier = Modifier.margin(top = Dimens.messageSpacing).align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * Shows the graph and, while a bar is selected, a tooltip with that bar's breakdown; passing a
 * null uiModel hides the tooltip.
 */
@Composable
fun SelectableGraph(
    graph: GreenEnergyForecastGraphUIModel,
    uiModel: GreenEnergyForecastXTickUIModel?,
    onBarSelected: (GreenEnergyForecastXTickUIModel?) -> Unit,
    isInteractive: Boolean,
    modifier: Modifier = Modifier,
) {
    // The Box layers the tooltip above the graph at its top-start corner.
    Box(modifier = modifier) {
        // Keeps the last selected bar so the tooltip still has content while it fades out.
        var selectedValue by remember { mutableStateOf(uiModel) }

        GraphWithAxis(graph = graph, uiModel = uiModel, onBarSelected = onBarSelected, isInteractive = isInteractive)

        // While fading out, the content is still composed after uiModel has already turned null,
        // which is why a fallback branch is needed below.
        AnimatedVisibility(visible = uiModel != null, enter = fadeIn(), exit = fadeOut()) {
            // The let block returns Unit, not null, so the fallback after ?: only runs when
            // uiModel itself is null.
            uiModel?.let {
                // Records each shown selection so that, during fade-out, the tooltip keeps showing
                // the last bar instead of going empty.
                selectedValue = it
                BarOverviewTooltip(bar = it.barOverview, modifier = Modifier.margin(top = Dimens.cardPaddingHorizontal))
            } ?: selectedValue?.let {
                BarOverviewTooltip(bar = it.barOverview, modifier = Modifier.margin(top = Dimens.cardPaddingHorizontal))
            }
        }
    }
}

/**
 * Lists total, solar and wind in that fixed order; only the total row has a bold title, and the
 * rows below it are spaced by itemSpacing.
 */
@Composable
private fun Legend(overview: EnergyForecastOverviewUIModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        LegendItem(
            title =
                stringResource(id = R.string.green_energy_forecaster_graph_legend_total),
            value = overview.total,
            iconRes = R.drawable.ic_total_line,
            isHighlighted = true,
            textColor = R.color.onyx,
        )
        LegendItem(
            title = stringResource(id = R.string.green_energy_forecaster_graph_legend_solar),
            value = overview.solar,
            iconRes = R.drawable.ic_forecast_sun,
            modifier = Modifier.margin(top = Dimens.itemSpacing),
            textColor = R.color.onyx,
        )
        LegendItem(
            title = stringResource(id = R.string.green_energy_forecaster_graph_legend_wind),
            value = overview.wind,
            iconRes = R.drawable.ic_forecast_wind,
            modifier = Modifier.margin(top = Dimens.itemSpacing),
            textColor = R.color.onyx,
        )
    }
}

/**
 * Icon, title and value in one row. The title takes all spare width through weight(1f), which
 * pushes the value to the end. The value is always bold, and the title is bold only when
 * highlighted.
 */
@Composable
internal fun LegendItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    isHighlighted: Boolean = false,
    textColor: Int = R.color.white,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With no icon given, the row starts directly with the title.
        iconRes?.let { resId ->
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.padding(end = Dimens.iconSpacing),
            )
        }
        BodyText(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(id = textColor),
            bold = isHighlighted,
        )
        BodyText(
            text = value,
            modifier = Modifier.padding(start = Dimens.valueSpacing),
            color = colorResource(id = textColor),
            bold = true,
        )
    }
}

/**
 * Dark card showing one bar's total, solar and wind percentages. Its rows keep LegendItem's
 * default white text so they contrast with the onyx background.
 */
@Composable
private fun BarOverviewTooltip(bar: EnergyForecastBarOverviewUIModel, modifier: Modifier = Modifier) {
    BTCard(modifier = modifier, backgroundColor = colorResource(id = R.color.onyx)) {
        Column(modifier = Modifier.padding(horizontal = Dimens.cardPaddingHorizontal, vertical = Dimens.cardPaddingVertical), horizontalAlignment = Alignment.Start) {
            // The header row uses the bar's own title and has no icon.
            LegendItem(
                title = bar.title,
                value = bar.totalPercentage,
                isHighlighted = true,
            )
            LegendItem(
                title = stringResource(id = R.string.green_energy_forecaster_graph_tooltip_solar),
                value = bar.solarPercentage,
                iconRes = R.drawable.ic_forecast_sun,
                modifier = Modifier.margin(top = Dimens.itemSpacing),
            )
            LegendItem(
                title = stringResource(id = R.string.green_energy_forecaster_graph_tooltip_wind),
                value = bar.windPercentage,
                iconRes = R.drawable.ic_forecast_wind,
                modifier = Modifier.margin(top = Dimens.itemSpacing),
            )
        }
    }
}
