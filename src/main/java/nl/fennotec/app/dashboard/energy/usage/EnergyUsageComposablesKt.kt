/*
 * Renders the energy usage details area of the dashboard: a per-type usage summary, an optional
 * bar graph, a green energy card and a fading overview card for the selected bar.
 * EnergyUsageDetailsSection is the entry point: it hands graph data to UsageGraphSection and
 * overlays BarOverviewCard. UsageGraphSection picks one chart from the graph model by
 * EnergyUsageTypeUIModel, then draws UsageSummaryItem, the graph and GreenEnergyCard in that
 * order. Both UsageSummaryItem and BarOverviewCard build their icon, body text and amount line
 * through UsageDetailRow. Bar selection flows up through onItemSelected, and the caller feeds the
 * chosen bar back as selectedBar and barOverview.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize

import app.chart.draw.LayoutDimensions
import compose.Dimens
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.IndicatorState
import zt.EnergyUsageBarChartUIModel
import zt.EnergyUsageBarOverviewUIModel
import zt.EnergyUsageDetailsGraphUIModel

import com.jalsanix.utility.poser.utils.convertToDp
import com.jalsanix.utility.poser.utils.resolve

import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedFontText
import nl.fennotec.app.generic.compose.composable.SearchBar
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanBasicGraphXAxis
import nl.fennotec.app.generic.compose.extension.padding as verticalPadding
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

/**
 * Shared vertical gap, used as the top padding of the summary row and of the bar overview card.
 */
internal val graphSpacing = Dimens.graphSpacing

/**
 * Lays out the graph section and the bar overview card in one horizontally padded Box; because Box
 * stacks its children, the card is drawn over the graph section from the box's top-start corner
 * rather than below it.
 */
@Composable
fun EnergyUsageDetailsSection(
    graph: EnergyUsageDetailsGraphUIModel,
    model: EnergyUsageTypeUIModel?,
    selectedBar: GraphBarItem?,
    onItemSelected: ((GraphBarItem) -> Unit)?,
    barOverview: EnergyUsageBarOverviewUIModel?,
    showGreenEnergy: Boolean,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier
) {

    Box(
        modifier = modifier.padding(
            horizontal = Dimens.horizontalPadding
        )
    ) {
        // Keeps the last shown overview so it stays visible while the card animates out.
        val barOverviewState = remember { mutableStateOf(barOverview) }

        UsageGraphSection(
            graph = graph,
            selectedBar = selectedBar,
            onItemSelected = onItemSelected,
            onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
            onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
            showGreenEnergy = showGreenEnergy,
            model = model,
            featureFlags = featureFlags
        )
        // On exit, AnimatedVisibility keeps composing this content while it fades, but barOverview
        // is already null by then, so the elvis branch draws the remembered value; e.g. overview A
        // shown, then null passed, and A fades out instead of vanishing at once.
        AnimatedVisibility(visible = barOverview != null, enter = fadeIn(), exit = fadeOut()) {
            barOverview?.let {
                // Written on every composition with a non-null overview, so the remembered copy is
                // always the latest one shown.
                barOverviewState.value = it
                BarOverviewCard(it)
            } ?: barOverviewState.value?.let { BarOverviewCard(it) }
        }
    }
}

/**
 * Shows the total for one usage type with its period, plus a warning line when the total is
 * interpolated.
 */
@Composable
internal fun UsageSummaryItem(
    rowScope: ColumnScope,
    model: EnergyUsageTypeUIModel,
    barChart: EnergyUsageBarChartUIModel
) {

    // The when has no else branch, so adding an EnergyUsageTypeUIModel value stops this from
    // compiling until it gets an icon and an amount format.
    val (drawableId, amountAndUnitResId) = when (model) {
        EnergyUsageTypeUIModel.ElectricityConsumption -> Pair(
            R.drawable.ic_electricity_rounded_green,
            R.string.energy_amount_and_unit
        )

        // Consumption and production share the electricity amount format; only gas uses its own
        // format string.
        EnergyUsageTypeUIModel.ElectricityProduction -> Pair(
            R.drawable.ic_electricity_return_rounded_blue,
            R.string.energy_amount_and_unit
        )

        EnergyUsageTypeUIModel.GasConsumption -> Pair(
            R.drawable.ic_gas_rounded_grey,
            R.string.gas_amount_and_unit
        )
    }

    // The drawable id goes into titleRes and is drawn as the row icon; barChart.total is formatted
    // by the chosen amount string.
    UsageDetailRow(
        rowScope = rowScope,
        titleRes = drawableId,
        detailRes = amountAndUnitResId,
        amountText = barChart.total,
        bodyText = stringResource(
            id = R.string.usage_details_overview_total_and_period,
            barChart.totalDate
        ),
        modifier = Modifier.verticalPadding(top = graphSpacing)
    )

    // The warning uses the same onyx colour as the row text, since this summary sits on the light
    // page background.
    if (barChart.totalIsInterpolated) {
        MutedFontText(
            text = stringResource(id = R.string.usage_details_overview_interpolated_warning_text),
            modifier = Modifier.verticalPadding(top = Dimens.interpolatedWarningTopPadding),
            color = colorResource(id = R.color.onyx)
        )
    }
}

/**
 * Draws the summary, graph and green energy card for the selected type; nothing is drawn when the
 * type or its chart is missing.
 */
@Composable
internal fun UsageGraphSection(
    graph: EnergyUsageDetailsGraphUIModel,
    selectedBar: GraphBarItem?,
    onItemSelected: ((GraphBarItem) -> Unit)?,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    showGreenEnergy: Boolean,
    model: EnergyUsageTypeUIModel?,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier
) {
    // Holds the full measured size despite its name, and starts at zero, so the first frame gives
    // the graph zero width until onSizeChanged reports a size and triggers recomposition. It is
    // declared before the early returns, so the remembered size persists while model or the chart
    // is null.
    var widthPx by remember { mutableStateOf(IntSize.Zero) }

    // No selected type means no summary, graph or card.
    if (model == null) return

    // Any of the three charts may be null; the type is paired with its chart so later branches
    // switch on the same value.
    val (barChart, chartModel) = when (model) {
        EnergyUsageTypeUIModel.ElectricityConsumption -> Pair(graph.electricityConsumptionChart, EnergyUsageTypeUIModel.ElectricityConsumption)
        EnergyUsageTypeUIModel.ElectricityProduction -> Pair(graph.electricityProductionChart, EnergyUsageTypeUIModel.ElectricityProduction)
        EnergyUsageTypeUIModel.GasConsumption -> Pair(graph.gasConsumptionChart, EnergyUsageTypeUIModel.GasConsumption)
    }

    // A missing chart hides the whole section, including the summary and green card, not just the
    // graph.
    if (barChart == null) return

    // Measuring the column itself makes the graph width follow whatever width the parent gives
    // this section.
    val graphModifier = modifier
        .fillMaxWidth()
        .onSizeChanged { widthPx = it }
    Column(
        modifier = graphModifier
    ) {
        // Passes the Column's scope down because UsageDetailRow asks for a ColumnScope.
        UsageSummaryItem(this, chartModel, barChart)

        // Without a graph model the summary and green card still show; only the graph and tooltip
        // are skipped.
        barChart.graphUIModel?.let { graphUIModel ->
            Box {
                // Width comes from the measured pixel width converted with convertToDp; height is
                // fixed by LayoutDimensions.
                DynamicPlanBasicGraphXAxis(
                    graphWidth = widthPx.width.convertToDp(),
                    graphHeight = LayoutDimensions.heightDp,
                    featureFlags = featureFlags,
                    xAxisItems = graphUIModel.xAxisItems,
                    yAxisItems = graphUIModel.yAxisItems,
                    yAxisDescription = when (chartModel) {
                        // Both electricity types share the energy y-axis label; gas has its own.
                        EnergyUsageTypeUIModel.ElectricityConsumption,
                        EnergyUsageTypeUIModel.ElectricityProduction ->
                            stringResource(id = R.string.dashboard_energy_insight_y_axis_descriptor_energy_usage)
                        EnergyUsageTypeUIModel.GasConsumption ->
                            stringResource(id = R.string.dashboard_energy_insight_y_axis_descriptor_gas_usage)
                    },
                    graphType = when (chartModel) {
                        // Maps each usage type to the graph type the shared graph composable
                        // expects; gas becomes DynamicPlanGraphType.Gas.
                        EnergyUsageTypeUIModel.ElectricityConsumption -> DynamicPlanGraphType.ElectricityConsumption
                        EnergyUsageTypeUIModel.ElectricityProduction -> DynamicPlanGraphType.ElectricityProduction
                        EnergyUsageTypeUIModel.GasConsumption -> DynamicPlanGraphType.Gas
                    },
                    modifier = Modifier.verticalPadding(top = Dimens.graphTopPadding),
                    indicatorState = barChart.graphEnergyUsageState,
                    selectedBar = selectedBar,
                    onItemSelected = onItemSelected
                )

                // The tooltip is aligned to the top centre of the enclosing Box, so it is drawn
                // over the graph rather than under it.
                if (showGreenEnergy) {
                    SearchBar(
                        text = stringResource(R.string.dynamic_pricing_graph_tooltip_message),
                        modifier = Modifier
                            .verticalPadding(top = Dimens.tooltipTopPadding)
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }

        // The toggle only allows the card; GreenEnergyCard still draws nothing when the indicator
        // state is Normal.
        if (featureFlags.isGreenEnergyEnabled) {
            GreenEnergyCard(
                barChart = barChart,
                onGreenContentClick = onGreenElectricityContentButtonClick,
                onGreenDetailsClick = onGreenElectricityDetailsButtonClick
            )
        }
    }
}

/**
 * Chooses the card content from the chart's indicator state, the same state that is passed to the
 * graph as indicatorState.
 */
@Composable
internal fun GreenEnergyCard(
    barChart: EnergyUsageBarChartUIModel,
    onGreenContentClick: () -> Unit,
    onGreenDetailsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Normal shows no card. GreenEnergy is the only case with an icon; TelnoRa uses the free
    // energy title and body text; GreenEnergyWithProduction drops the interval text, the details
    // button and its click handler. A null intervalText gives null dynamic body text.
    when (val e = barChart.graphEnergyUsageState) {
        is IndicatorState.Normal -> Unit
        is IndicatorState.GreenEnergy -> EnergyInfoCard(
            title = stringResource(R.string.usage_screen_green_energy_card_title),
            icon = R.drawable.ic_green_energy,
            bodyText = stringResource(R.string.usage_screen_green_energy_card_first_body),
            dynamicBodyText = e.intervalText?.resolve(),
            contentButtonText = stringResource(R.string.usage_screen_green_energy_card_content_page_button),
            detailsButtonText = stringResource(R.string.usage_screen_green_energy_card_free_electricity_button),
            onContentButtonClick = onGreenContentClick,
            onDetailsButtonClick = onGreenDetailsClick,
            modifier = modifier.verticalPadding(top = Dimens.greenCardTopPadding)
        )
        is IndicatorState.TelnoRa -> EnergyInfoCard(
            title = stringResource(R.string.usage_screen_free_energy_card_title),
            icon = null,
            bodyText = stringResource(R.string.usage_screen_free_energy_card_first_body),
            dynamicBodyText = e.intervalText?.resolve(),
            contentButtonText = stringResource(R.string.usage_screen_green_energy_card_content_page_button),
            detailsButtonText = stringResource(R.string.usage_screen_green_energy_card_free_electricity_button),
            onContentButtonClick = onGreenContentClick,
            onDetailsButtonClick = onGreenDetailsClick,
            modifier = modifier.verticalPadding(top = Dimens.greenCardTopPadding)

        )
        is IndicatorState.GreenEnergyWithProduction -> EnergyInfoCard(
            title = stringResource(R.string.energy_usage_details_green_energy_electricity_production_card_title),
            icon = null,
            bodyText = stringResource(R.string.energy_usage_details_green_energy_electricity_production_card_body),
            dynamicBodyText = null,
            contentButtonText = stringResource(R.string.usage_screen_green_energy_card_content_page_button),
            detailsButtonText = null,
            onContentButtonClick = onGreenContentClick,
            onDetailsButtonClick = null,
            modifier = modifier.verticalPadding(top = Dimens.greenCardTopPadding)
        )
    }
}

/**
 * Shows the selected bar's title and amount on a dark onyx surface, so all text is white here.
 */
@Composable
internal fun BarOverviewCard(
    barOverview: EnergyUsageBarOverviewUIModel,
    modifier: Modifier = Modifier
) {
    // The Int form of RoundedCornerShape is a percentage, so corners are rounded by 8 percent of
    // the shape's size.
    Surface(
        modifier = modifier.verticalPadding(top = graphSpacing),
        shape = RoundedCornerShape(8),
        color = colorResource(id = R.color.onyx)
    ) {
        // Gas uses a white icon here instead of the grey one in the summary; electricity icons
        // match the summary.
        val (drawableId, titleResId) = when (barOverview.energyUsageTypeUIModel) {
            EnergyUsageTypeUIModel.ElectricityConsumption -> Pair(
                R.drawable.ic_electricity_rounded_green,
                R.string.energy_usage_details_bar_overview_electricity_consumption_title
            )
            EnergyUsageTypeUIModel.ElectricityProduction -> Pair(
                R.drawable.ic_electricity_return_rounded_blue,
                R.string.energy_usage_details_bar_overview_electricity_production_title
            )
            EnergyUsageTypeUIModel.GasConsumption -> Pair(
                R.drawable.ic_gas_rounded_white,
                R.string.energy_usage_details_bar_overview_gas_consumption_title
            )
        }
        Column(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.horizontalPadding,
                    vertical = Dimens.verticalPadding
                )
        ) {
            // The bar title comes from the model as plain text, not from a resource.
            BodyText(
                text = barOverview.title,
                modifier = Modifier.verticalPadding(bottom = Dimens.smallPadding),
                color = colorResource(id = R.color.white),
                bold = true
            )
            // The amount format is chosen by type as in the summary, and the type title resource
            // becomes the row's body text.
            UsageDetailRow(
                rowScope = this,
                titleRes = drawableId,
                detailRes = when (barOverview.energyUsageTypeUIModel) {
                    EnergyUsageTypeUIModel.ElectricityConsumption,
                    EnergyUsageTypeUIModel.ElectricityProduction -> R.string.energy_amount_and_unit
                    EnergyUsageTypeUIModel.GasConsumption -> R.string.gas_amount_and_unit
                },
                amountText = barOverview.amount,
                bodyText = stringResource(id = titleResId),
                textColor = colorResource(id = R.color.white),
                amountTextColor = colorResource(id = R.color.white)

            )
            // Same warning as in the summary, but white to stay readable on the onyx surface.
            if (barOverview.isInterpolated) {
                MutedFontText(
                    text = stringResource(id = R.string.usage_details_overview_interpolated_warning_text),
                    modifier = Modifier.verticalPadding(top = Dimens.interpolatedWarningTopPadding),
                    color = colorResource(id = R.color.white)
                )
            }
        }
    }
}

/**
 * One line of icon, body text and bold amount; the colours default to onyx, and BarOverviewCard
 * overrides them with white.
 */
@Composable
internal fun UsageDetailRow(
    rowScope: ColumnScope,
    @DrawableRes titleRes: Int,
    @StringRes detailRes: Int,
    amountText: String,
    bodyText: String,
    modifier: Modifier = Modifier,
    textColor: Color = colorResource(id = R.color.onyx),
    amountTextColor: Color = colorResource(id = R.color.onyx),
) {
    with(rowScope) {
        // Inside the Row the innermost receiver is RowScope, so the weight below is the Row's
        // weight and lets the body text take the width left after the icon and amount.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(id = titleRes),
                tint = Color.Unspecified,
                contentDescription = ""
            )
            BodyText(
                text = bodyText,
                modifier = Modifier
                    .padding(start = Dimens.smallPadding)
                    .weight(1.0f),
                color = textColor
            )
            // The amount string is passed as the format argument of detailRes, so the resource
            // decides the unit and layout of the number.
            BodyText(
                text = stringResource(
                    id = detailRes,
                    amountText
                ),
                modifier = Modifier.padding(start = Dimens.smallPadding),
                color = amountTextColor,
                bold = true
            )
        }
    }
}
