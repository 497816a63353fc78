/*
 * Renders the tariffs part of a dashboard day. TariffListItem picks, by the PeriodItem subtype, a
 * future-day message, a pre-start message or the detail section. The detail section stacks
 * TariffSplitRows (tappable rows for electricity, gas before six and gas after six, then the price
 * graph and an optional tooltip) under a fading TariffCard built from the overview model. The
 * selected TariffSplit comes down from the caller and rows only report taps through
 * onTariffLegendClick, so the caller must pass the new selection back in before any row expands.
 * The graph's width comes from the rows column's measured size, kept in remembered state.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import chart.ChartDimens
import com.jalsanix.utility.poser.utils.convertToDp
import compose.Dimens
import compose.Typography
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.StyledText
import nl.fennotec.app.generic.compose.composable.TooltipBubble
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanXAxisCanvas
import nl.fennotec.app.generic.compose.extension.paddingTopBottom
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import nl.fennotec.app.dashboard.energy.tariffs.TariffSplit
import app.energy.tariff.EnergyTariffOverviewUIModel
import app.energy.tariff.PeriodItem

/**
 * Summary card drawn on an onyx surface in white text, showing the plan title and at most one
 * electricity and one gas row from the overview model. Its rows are not clickable and pass
 * showInformation = false; which row expands follows only the split chosen in the rows beneath.
 */
@Composable
fun TariffCard(
    tariffOverview: EnergyTariffOverviewUIModel,
    split: TariffSplit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .paddingTopBottom(top = Dimens.sectionTopPadding), shape = RoundedCornerShape(8),
        color = colorResource(R.color.onyx)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.contentHorizontalPadding,
                    vertical = Dimens.contentVerticalPadding
                )
        ) {
            StyledText(
                tariffOverview.tariffTitle,
                modifier = Modifier
                    .paddingTopBottom(bottom = Dimens.itemSpacing),
                color = colorResource(R.color.white),
                textStyle = Typography.titleMediumEmphasized
            )
            // A null electricity tariff skips both the row and its split breakdown, so a gas-only
            // overview shows just the title and the gas row.
            tariffOverview.tariffElectricityTariff?.let {
                val selected = split == TariffSplit.Electricity
                TariffDetailsRow(
                    iconId = R.drawable.ic_electricity_rounded_green,
                    titleResourceId = R.string.tariff_details_overview_electricity_title,
                    amountResourceId = R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_amount,
                    item = it.amount,
                    modifier = Modifier
                        .paddingTopBottom(top = Dimens.itemSpacing),
                    showInformation = false,
                    selected = selected,
                    amountFontColor = colorResource(R.color.white),
                    tariffColor = colorResource(R.color.white)
                )
                // The breakdown is composed right under its row only while that row is selected,
                // so changing split moves the expanded block between rows.
                if (selected) {
                    // Unlike the breakdowns in TariffSplitRows, this call turns off highlighting
                    // and passes white colour resources so the text stays readable on the dark
                    // surface.
                    TariffSplit(
                        it,
                        R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_amount,
                        highlighted = false,
                        titleColor = R.color.white,
                        amountColor = R.color.white
                    )
                }
            }
            tariffOverview.tariffGasTariff?.let {
                // The card holds a single gas tariff, so a selection of either GasPreSix or
                // GasPostSix expands it.
                val selected = split == TariffSplit.GasPreSix || split == TariffSplit.GasPostSix
                TariffDetailsRow(
                    iconId = R.drawable.ic_gas_rounded_white,
                    titleResourceId = R.string.tariff_details_overview_gas_title,
                    amountResourceId = R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                    item = it.amount,
                    modifier = Modifier
                        .paddingTopBottom(top = Dimens.itemSpacing),
                    showInformation = false,
                    selected = selected,
                    amountFontColor = colorResource(R.color.white),
                    tariffColor = colorResource(R.color.white)
                )
                if (selected) {
                    TariffSplit(
                        it,
                        R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                        highlighted = false,
                        titleColor = R.color.white,
                        amountColor = R.color.white
                    )
                }
            }
        }
    }
}

/**
 * Entry point for one period in the tariffs list; only the graph case gets the callbacks, the
 * selection, the feature toggles and the overview.
 */
@Suppress("LongMethod")
@Composable
fun TariffListItem(
    day: PeriodItem,
    usageItem: GraphBarItem?,
    onItemSelected: (GraphBarItem?) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    selectedType: TariffSplit,
    featureFlags: FeatureToggles,
    tariffOverview: EnergyTariffOverviewUIModel?,
    showInformationMessage: Boolean,
    modifier: Modifier = Modifier
) {
    // TariffDetailsSection is called with positional arguments, so their order here must match its
    // parameter list exactly; featureFlags lands in featureToggles and showInformationMessage in
    // the same-named parameter.
    when (day) {
        is PeriodItem.FuturePeriod -> DayInFutureMessage(day, modifier)

        is PeriodItem.PreStartPeriod -> PreStartMessage(modifier)

        is PeriodItem.PeriodGraph -> TariffDetailsSection(
            day,
            usageItem,
            onItemSelected,
            onTariffLegendClick,
            featureFlags,
            tariffOverview,
            showInformationMessage,
            selectedType,
            modifier = modifier
        )
    }
}

/**
 * Shown for a day whose tariffs lie ahead; day.date is formatted into the body string, and a
 * calendar image at 30% opacity sits below as decoration with no content description.
 */
@Composable
fun DayInFutureMessage(day: PeriodItem.FuturePeriod, modifier: Modifier = Modifier) {
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            stringResource(R.string.tariff_details_day_in_future_title),
            modifier = Modifier
                .paddingTopBottom(top = Dimens.sectionTopPadding),
            color = colorResource(R.color.onyx),
            textStyle = Typography.titleMediumEmphasized
        )
        StyledText(
            stringResource(R.string.tariff_details_day_in_future_body, day.date),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .paddingTopBottom(top = Dimens.textSpacing)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            color = colorResource(R.color.black)
        )
        Image(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .paddingTopBottom(top = Dimens.messageTopPadding, bottom = Dimens.imageBottomPadding)
                .alpha(0.3f),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Builds the tappable tariff rows for one day, each with its optional breakdown, then the price
 * graph with the tooltip laid over it.
 */
@Composable
fun TariffSplitRows(
    day: PeriodItem.PeriodGraph,
    usageItem: GraphBarItem?,
    onItemSelected: (GraphBarItem?) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    featureToggles: FeatureToggles,
    showGraphMessage: Boolean,
    selectedType: TariffSplit,
    modifier: Modifier = Modifier
) {
    val tariffs = day
    // Starts at IntSize.Zero, so on the first composition the graph gets a width of 0 until layout
    // reports the real size and the state change recomposes with it.
    val graphSize = remember { mutableStateOf(IntSize.Zero) }

    // onSizeChanged comes after fillMaxWidth and the top padding, so it reports the full width
    // available to the column; e.g. a column measured 1080 px wide stores width 1080, which
    // convertToDp then turns into the graph's width.
    val graphModifier = modifier
        .paddingTopBottom(top = Dimens.sectionTopPadding)
        .fillMaxWidth()
        .onSizeChanged {
            graphSize.value = it
        }

    Column(graphModifier) {
        tariffs.electricityTariff?.let {
            val selected = selectedType == TariffSplit.Electricity

            // Tapping the row reports Electricity through onTariffLegendClick with no ripple
            // (indication is null); nothing changes here until the caller sends back a new
            // selectedType.
            TariffDetailsRow(
                iconId = R.drawable.ic_electricity_rounded_green,
                titleResourceId = R.string.tariff_details_tariffs_average_electricity_title,
                amountResourceId = R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_amount,
                item = it.amount,
                modifier = Modifier
                    .paddingTopBottom(top = Dimens.itemSpacing)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onTariffLegendClick(TariffSplit.Electricity) }
                    ),
                showInformation = true,
                selected = selected
            )

            if (selected) {
                TariffSplit(it, R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_amount)
            }
        }
        // Both gas rows share the grey gas icon and the gas amount string; only the title and the
        // TariffSplit value they report differ.
        tariffs.gasPreSixTariff?.let {
            val selected = selectedType == TariffSplit.GasPreSix

            TariffDetailsRow(
                iconId = R.drawable.ic_gas_rounded_grey,
                titleResourceId = R.string.tariff_details_tariffs_pre_six_gas_title,
                amountResourceId = R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                item = it.amount,
                modifier = Modifier
                    .paddingTopBottom(top = Dimens.itemSpacing)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTariffLegendClick(TariffSplit.GasPreSix) },
                showInformation = true,
                selected = selected
            )

            if (selected) {
                TariffSplit(it, R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount)
            }
        }
        // Shown apart from the pre-six row, so a day can show both gas rows, either one, or none,
        // each expanding only for its own split value.
        tariffs.gasPostSixTariff?.let {
            val selected = selectedType == TariffSplit.GasPostSix

            TariffDetailsRow(
                iconId = R.drawable.ic_gas_rounded_grey,
                titleResourceId = R.string.tariff_details_tariffs_post_six_gas_title,
                amountResourceId = R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                item = it.amount,
                modifier = Modifier
                    .paddingTopBottom(top = Dimens.itemSpacing)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTariffLegendClick(TariffSplit.GasPostSix) },
                showInformation = true,
                selected = selected
            )

            if (selected) {
                TariffSplit(it, R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount)
            }
        }

        // The Box stacks the tooltip over the graph, aligned top-centre; the tooltip still appears
        // when usageGraph is null, in that case in an otherwise empty box.
        Box {
            tariffs.usageGraph?.let {

                // Height is fixed by ChartDimens.height while width follows the measured column;
                // the selected bar and its callback pass straight through, so bar selection state
                // lives with the caller.
                DynamicPlanXAxisCanvas(
                    width = graphSize.value.width.convertToDp(),
                    height = ChartDimens.height,
                    featureToggles = featureToggles,
                    data = it.data,
                    yTicks = it.yTicks,
                    unitLabel = stringResource(id = R.string.euro_symbol),
                    graphType = DynamicPlanGraphType.Tariff,
                    modifier = Modifier.paddingTopBottom(top = Dimens.graphTopPadding),
                    selectedUsageItem = usageItem,
                    onUsageItemSelected = onItemSelected
                )
            }

            if (showGraphMessage) {
                TooltipBubble(
                    stringResource(R.string.dynamic_pricing_graph_tooltip_message),
                    modifier = Modifier
                        .paddingTopBottom(top = Dimens.messageTopPadding)
                        .align(Alignment.TopCenter)
                )
            }

        }
    }
}

/**
 * Lays the overview card over the tariff rows for a graph period and fades the card in and out as
 * the overview becomes present or null.
 */
@Composable
fun TariffDetailsSection(
    day: PeriodItem.PeriodGraph,
    usageItem: GraphBarItem?,
    onItemSelected: (GraphBarItem?) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    featureToggles: FeatureToggles,
    tariffOverView: EnergyTariffOverviewUIModel?,
    showInformationMessage: Boolean,
    selectedType: TariffSplit,
    modifier: Modifier = Modifier
) {
    // The card is composed after the rows inside the Box, so it is drawn on top of them.
    Box(modifier = modifier
        .padding(horizontal = Dimens.contentHorizontalPadding)) {
        // Keeps the last shown overview so the card can still be drawn while it fades out
        var tariffOverViewState by remember {
            // remember has no key, so this starts as the first overview passed and later values
            // reach it only through the write in the visible branch below.
            mutableStateOf(tariffOverView)
        }
        TariffSplitRows(day, usageItem, onItemSelected, onTariffLegendClick, featureToggles, showInformationMessage, selectedType)
        // AnimatedVisibility keeps composing its content while the exit fade runs; by then
        // tariffOverView is already null, which is why the fallback branch is needed.
        AnimatedVisibility(
            visible = tariffOverView != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Each composition with a non-null overview stores it, so the stored copy is always
            // the latest one shown; e.g. overview A shown, then null, makes the card fade out
            // while still drawing A.
            tariffOverView?.let {
                tariffOverViewState = it
                TariffCard(it, selectedType)
            } ?: tariffOverViewState?.let {
                TariffCard(it, selectedType)
            }
        }
    }
}

/**
 * Shown for a period before the plan starts; unlike the future-day message its body takes no date
 * argument and is drawn through HtmlText, so markup in the string resource is rendered rather than
 * shown as raw text.
 */
@Composable
fun PreStartMessage(modifier: Modifier = Modifier) {
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            stringResource(R.string.tariff_details_pre_start_title),
            modifier = Modifier
                .paddingTopBottom(top = Dimens.sectionTopPadding),
            color = colorResource(R.color.onyx),
            textStyle = Typography.titleMediumEmphasized
        )
        HtmlText(
            html = stringResource(R.string.tariff_details_pre_start_body),
            modifier = Modifier
                .paddingTopBottom(top = Dimens.textSpacing)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center

        )
        // Same faded calendar image as the future-day message, but with section top padding and
        // text spacing below instead of the message and image paddings.
        Image(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .paddingTopBottom(top = Dimens.sectionTopPadding, bottom = Dimens.textSpacing)
                .alpha(0.3f),
            contentScale = ContentScale.FillWidth
        )
    }
}
