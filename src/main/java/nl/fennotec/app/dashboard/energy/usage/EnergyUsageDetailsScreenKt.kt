/*
 * Builds the Compose screen for energy usage details: a back-button top bar, a time unit selector,
 * a pager of graph periods with a matching period selector, a column of action cards and a
 * household comparison card. EnergyUsageDetailsScreen collects the view model's flows and passes
 * plain state and lambdas down through EnergyOverviewContent to NormalEnergyUsageDetailsContent.
 * NormalEnergyUsageDetailsContent keeps the pager and the selector in step, and each pager page
 * renders the state of its own period. EnergyUsageBody stacks the page's cards and picks what to
 * show from the selected type, the feature toggles and comparisonState. HandleNavigation turns
 * one-off actions from the view model's event flow into activity starts or a bottom sheet.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import com.jalsanix.utility.poser.utils.pxToDp
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.IndicatorState
import app.event.EventChannelFlow
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import zt.EnergyHouseHoldUsageComparisonBarUIModel
import zt.EnergyHouseHoldUsageComparisonUIModel
import zt.EnergyUsageBarOverviewUIModel
import zt.EnergyUsageDetailsGraphUIModel
import zt.EnergyUsageGraphDetailsUIModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import loading.LoadingContainer
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.costs.LanteRiaDetailsActivity
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.generic.compose.composable.HighlightText
import nl.fennotec.app.generic.compose.composable.HorizontalItemSelector
import nl.fennotec.app.generic.compose.composable.InfoText
import nl.fennotec.app.generic.compose.composable.LoadingIndicator
import nl.fennotec.app.generic.compose.composable.ProgressBarRow
import nl.fennotec.app.generic.compose.composable.SectionTitle
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.rememberPagerStateWithCallback
import nl.fennotec.app.generic.compose.extension.addPadding
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.generic.content.view.ContentPageBottomSheetFragment
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageAction
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.koin.compose.koinInject
import compose.Spacing
import compose.TextStyles
import app.dashboard2.TimeUnitSelector
import state.ComparisonState

/**
 * Draws a card with up to two groups of comparison bars: yearly rows under a last-year header,
 * then household rows under a subheader that depends on the type. A group whose list is null is
 * left out completely, header included. Both groups share one title width and one value width, so
 * the bars of every row start and end at the same x position.
 */
@Composable
fun EnergyComparisonCard(
    comparison: EnergyHouseHoldUsageComparisonUIModel,
    modifier: Modifier = Modifier,
) {
    // Measures text in pixels during composition, so the column widths are known before any bar is
    // laid out.
    val textMeasurer = rememberTextMeasurer()
    // Widest title and widest value text, so all bars in the card line up.
    val maxTitleWidth = remember(comparison) {
        ((comparison.houseHolds ?: emptyList()) + (comparison.yearly ?: emptyList()))
            .maxOfOrNull { textMeasurer.measure(it.title, TextStyles.body).size.width } ?: 0
    }
    // Uses the same combined yearly and household list as the title width, but measures the usage
    // text. It is keyed on comparison, so it is measured again only when a new model arrives. If
    // both lists are null or empty, the width is 0. For example, usage texts measuring 80, 95 and
    // 70 px give 95.
    val maxValueWidth = remember(comparison) {
        ((comparison.houseHolds ?: emptyList()) + (comparison.yearly ?: emptyList()))
            .maxOfOrNull { textMeasurer.measure(it.usage, TextStyles.body).size.width } ?: 0
    }
    val title = stringResource(id = R.string.energy_comparison_header)
    // The icon is picked by enum ordinal: 0 gives the electricity icon and 1 the gas icon. Any
    // other ordinal throws, so a new connection type needs a branch here, in the tint, in the
    // subheader and in the bar gradient.
    val icon = when (comparison.type.ordinal) {
        0 -> R.drawable.ic_electricity
        1 -> R.drawable.ic_gas
        else -> throw NoWhenBranchMatchedException()
    }
    // Pairs the tint with the icon by the same ordinal: onyx for 0 and primary green for 1.
    val iconTint = when (comparison.type.ordinal) {
        0 -> colorResource(id = R.color.onyx)
        1 -> colorResource(id = R.color.primary_green)
        else -> throw NoWhenBranchMatchedException()
    }

    BTCardWithTitle(
        modifier = modifier,
        title = title,
        endIcon = null,
        icon = icon,
        iconTint = iconTint,
    ) {
        // The yearly group is drawn before the household group, whatever order the model's fields
        // have.
        comparison.yearly?.let { items ->
            SectionTitle(
                stringResource(id = R.string.energy_comparison_last_year_header),
                Modifier.addPadding(top = Spacing.medium),
            )
            Column(modifier = Modifier.addPadding(top = Spacing.small)) {
                items.forEach { item ->
                    EnergyComparisonBar(
                        item = item,
                        type = comparison.type,
                        titleWidth = pxToDp(maxTitleWidth),
                        valueWidth = pxToDp(maxValueWidth),
                        modifier = Modifier.padding(vertical = Spacing.extraSmall),
                    )
                }
            }
        }
        // The household subheader text depends on the type ordinal. As with the icon, 0 and 1 are
        // the only values that do not throw.
        comparison.houseHolds?.let { items ->
            val subheader = when (comparison.type.ordinal) {
                0 -> stringResource(id = R.string.energy_electricity_comparison_subheader)
                1 -> stringResource(id = R.string.energy_gas_comparison_subheader)
                else -> throw NoWhenBranchMatchedException()
            }
            SectionTitle(
                subheader,
                Modifier.addPadding(top = Spacing.medium),
            )
            Column(modifier = Modifier.addPadding(top = Spacing.small)) {
                items.forEach { item ->
                    EnergyComparisonBar(
                        item = item,
                        type = comparison.type,
                        titleWidth = pxToDp(maxTitleWidth),
                        valueWidth = pxToDp(maxValueWidth),
                        modifier = Modifier.padding(vertical = Spacing.extraSmall),
                    )
                }
            }
        }
    }
}

/**
 * Placeholder shown in place of the comparison card while comparisonState is Loading. The caller's
 * modifier positions it.
 */
@Composable
fun EnergyComparisonLoading(
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        LoadingIndicator()
    }
}

/**
 * Draws every entry of periods in a horizontal selector. A Divider becomes plain info text. The
 * selectable entry equal to activePeriod is highlighted and has no click handler, so tapping it
 * again does nothing. Every other selectable becomes a clickable label that reports itself through
 * onPeriodSelected.
 */
@Composable
fun PeriodSelector(
    periods: List<GraphPeriod>,
    activePeriod: GraphPeriod,
    onPeriodSelected: (GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    modifier: Modifier = Modifier,
) {
    HorizontalItemSelector(items = periods.toImmutableList(), selectedItem = activePeriod, modifier = modifier) { item ->
        when (item) {
            is GraphPeriod.Divider -> {
                InfoText(label = item.label)
            }

            is GraphPeriod.Selectable<*> -> {
                // Uses equality (==), so the highlight depends on how GraphPeriod.Selectable
                // defines equals, not on identity.
                if (item == activePeriod) {
                    HighlightText(label = item.label)
                } else {
                    // The type argument of Selectable is erased at runtime, so this cast checks
                    // nothing. The callback receives the item as it is.
                    @Suppress("UNCHECKED_CAST")
                    ClickableLabel(
                        label = item.label,
                        onClick = { onPeriodSelected(item as GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one comparison row. The user's own usage row gets a gradient that depends on the
 * connection type (ordinal 0 or 1; any other throws). Every other row gets the lead-to-silver
 * gradient. The bar length comes from item.widthPercentage, and the fixed title and value widths
 * keep the rows in columns.
 */
@Composable
fun EnergyComparisonBar(
    item: EnergyHouseHoldUsageComparisonBarUIModel,
    type: EnergyProduct.EnergyConnectionType,
    titleWidth: Dp,
    valueWidth: Dp,
    modifier: Modifier = Modifier,
) {
    val gradient = if (item.isOwnUsage) {
        when (type.ordinal) {
            0 -> persistentListOf(colorResource(id = R.color.gradient_color_onyx), colorResource(id = R.color.gradient_color_dim_gray))
            1 -> persistentListOf(colorResource(id = R.color.gradient_color_secondary_green), colorResource(id = R.color.gradient_color_primary_green))
            else -> throw NoWhenBranchMatchedException()
        }
    } else {
        persistentListOf(
            colorResource(id = R.color.lead),
            colorResource(id = R.color.silver),
        )
    }

    // The arguments are positional, so their order must follow ProgressBarRow's parameter order:
    // title, percentage, title width, value width, modifier, usage text.
    ProgressBarRow(
        item.title,
        item.widthPercentage,
        titleWidth,
        valueWidth,
        modifier,
        item.usage,
        colors = gradient,
    )
}

/**
 * Joins the period selector and the pager. A tap on a selector label only animates the pager to
 * that page. Once the pager reports a page change, onPeriodSelected is called with that page's
 * period, so swipes and taps both report selection through the same path.
 */
@Composable
fun NormalEnergyUsageDetailsContent(
    graphPeriods: GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>,
    comparisonState: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    onPeriodSelected: (GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    onItemSelected: (GraphBarItem, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    showComparisonOptions: Boolean,
    onTypeClick: (EnergyUsageTypeUIModel, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    onElectricityProductionFAQClick: (() -> Unit),
    onGreenElectricityDetailsButtonClick: () -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    onCostsClick: () -> Unit,
    onFAQClick: () -> Unit,
    onRetryGraphClick: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // The selectable periods, each with the state of its graph.
    @Suppress("UNCHECKED_CAST")
    val periods = graphPeriods.selectablePeriods as List<GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>>
    Column(modifier = modifier) {
        // animateScrollToPage suspends, so taps on the selector launch it in this
        // composition-bound scope.
        val scope = rememberCoroutineScope()
        // Reports the period of each page the pager settles on.
        val onPageChanged = remember<suspend (Int) -> Unit>(onPeriodSelected, graphPeriods) {
            { page -> onPeriodSelected(periods[page]) }
        }
        // Starts at activeIndex, raised to 0 when it is negative. For example, -1 opens the first
        // page. The page count is the number of selectable periods, so dividers never become
        // pages.
        val pagerState = rememberPagerStateWithCallback(
            graphPeriods.activeIndex.coerceAtLeast(0),
            periods.size,
            onPageChanged,
        )

        // The highlighted period comes from the pager's current page rather than from activeIndex,
        // so the highlight follows swipes. A tapped label is mapped back to its page with indexOf,
        // which uses equality over the selectable list.
        PeriodSelector(
            periods = graphPeriods.periods,
            activePeriod = periods[pagerState.currentPage],
            onPeriodSelected = { period ->
                scope.launch { pagerState.animateScrollToPage(periods.indexOf(period)) }
            },
        )

        HorizontalPager(
            state = pagerState,
        ) { page ->
            val period = periods[page]
            // Each page collects its own period's state flow, so pages load and fail
            // independently. A retry calls onRetryGraphClick without saying which page asked for
            // it.
            val periodState by period.state.collectAsState()
            // The page's content (compiled form) draws the buttons of the page's types above the
            // usage body; a tap on one goes through onTypeClick with this page's period.
            @Suppress("UNCHECKED_CAST")
            TypedStateContent(
                state = periodState,
                onRetryClick = onRetryGraphClick,
                content = EnergyUsageContentLambda(
                    modifier = Modifier.padding(horizontal = Spacing.medium),
                    comparisonState = comparisonState,
                    onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
                    onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
                    showComparisonOptions = showComparisonOptions,
                    onCostsClick = onCostsClick,
                    onFAQClick = onFAQClick,
                    featureFlags = featureFlags,
                    onElectricityProductionFAQClick = onElectricityProductionFAQClick,
                    onTypeSelected = onTypeClick,
                    pageState = period,
                    onEntrySelected = onItemSelected,
                ) as @Composable (EnergyUsageGraphDetailsUIModel) -> Unit,
            )
        }
    }
}

/**
 * Entry composable for the screen. It collects the graph, comparison, time unit and periods flows
 * from the view model and hands them down as plain values. periodsState is passed on as
 * showComparisonOptions. featureFlags comes from Koin unless the caller supplies it, and every
 * callback forwards to the matching view model method.
 */
@Composable
fun EnergyUsageDetailsScreen(
    viewModel: EnergyUsageDetailsViewModel,
    modifier: Modifier = Modifier,
    featureFlags: FeatureToggles = koinInject(),
) {
    val graphState by viewModel.graphState.collectAsState()
    val comparisonState by viewModel.comparisonFlow.collectAsState()
    val timeUnit by viewModel.timeUnitFlow.collectAsState()
    val showComparisonOptions by viewModel.periodsState.collectAsState()

    // Null when no back-dispatcher owner is in the composition; the action bar button then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Runs on every composition of the screen. Whether an event is handled once is up to
    // retrieveAsEffect.
    HandleNavigation(eventFlow = viewModel.events)

    // The Scaffold's inner padding is applied to the content, which keeps it below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            ActionBar(
                text = stringResource(id = R.string.energy_usage_details_title),
                onActionClick = {
                    backDispatcher?.onBackPressed()
                },
            )
        },
        backgroundColor = colorResource(id = R.color.off_white),
    ) { padding ->
        EnergyOverviewContent(
            graphState = graphState,
            comparisonState = comparisonState,
            timeUnit = timeUnit,
            onTimeUnitSelected = { viewModel.setTimeUnit(it) },
            onRetryGraphClick = { viewModel.retryGraph() },
            onRetryPeriodsClick = { viewModel.retryPeriods() },
            onItemSelected = { item, period -> viewModel.onItemSelected(item, period) },
            showComparisonOptions = showComparisonOptions,
            onPeriodSelected = { viewModel.onPeriodSelected(it) },
            onTypeClick = { type, period -> viewModel.onTypeClick(type, period) },
            onCostsClick = { viewModel.onCostsClick() },
            onFAQClick = { viewModel.onFAQClick() },
            onElectricityProductionFAQClick = { viewModel.onElectricityProductionFAQClick() },
            onGreenElectricityDetailsButtonClick = { viewModel.onGreenDetailsClick() },
            onGreenElectricityContentButtonClick = { viewModel.onGreenContentClick() },
            featureFlags = featureFlags,
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * Maps each EnergyUsageAction from the event flow to a navigation step. Content pages, costs and
 * the free-energy details start activities from the current context. The content bottom sheet
 * needs an AppCompatActivity for its fragment manager.
 */
@Composable
fun HandleNavigation(
    eventFlow: EventChannelFlow<EnergyUsageAction>,
) {
    val context = LocalContext.current
    // Null when the context is not an AppCompatActivity. In that case bottom-sheet actions are
    // skipped without any feedback, while the other actions still start activities.
    val activity = context as? AppCompatActivity
    eventFlow.retrieveAsEffect {
        when (it) {
            is EnergyUsageAction.OpenContentPage -> {
                val i = ContentPageActivity.IntentFactory.createIntent(
                    context,
                    it.pageId,
                )
                context.startActivity(i)
            }

            is EnergyUsageAction.OpenContentPageBottomSheet -> {
                if (activity != null) {
                    // Shows the sheet tagged with the fragment's class name.
                    ContentPageBottomSheetFragment.Factory.newInstance(
                        it.pageId,
                    ).show(
                        activity.supportFragmentManager,
                        ContentPageBottomSheetFragment::class.java.name,
                    )
                }
            }

            is EnergyUsageAction.OpenCosts -> {
                // Forwards the selected date, time unit, isTelnoRa and hasProduction flags
                // unchanged to the costs screen.
                val i = LanteRiaDetailsActivity.createIntent(
                    context,
                    it.selectedDate,
                    it.selectedTimeUnit,
                    it.isTelnoRa,
                    it.hasProduction,
                )
                context.startActivity(i)
            }

            is EnergyUsageAction.OpenTelnoRaDetails -> {
                // Only hasProduction is passed to the details screen.
                val i = TelnoRaDetailsActivity.newIntent(
                    context,
                    it.hasProduction,
                )
                context.startActivity(i)
            }
        }
    }
}

/**
 * Always shows the time unit selector, then the graph periods once graphState succeeds. A failure
 * offers a retry through onRetryPeriodsClick, which is separate from the per-page graph retry.
 * key(graphPeriods) throws away and rebuilds the whole details subtree, pager state included,
 * whenever a new periods model arrives, so the pager opens again at that model's activeIndex.
 */
@Composable
fun EnergyOverviewContent(
    graphState: ComparisonState<GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>, Unit>,
    comparisonState: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    timeUnit: EnergyOverviewTimeUnit,
    onTimeUnitSelected: (unit: EnergyOverviewTimeUnit) -> Unit,
    onRetryGraphClick: () -> Unit,
    onRetryPeriodsClick: () -> Unit,
    onItemSelected: (GraphBarItem, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    showComparisonOptions: Boolean,
    onPeriodSelected: (GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    onTypeClick: (EnergyUsageTypeUIModel, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    onCostsClick: () -> Unit,
    onFAQClick: () -> Unit,
    onElectricityProductionFAQClick: (() -> Unit),
    onGreenElectricityDetailsButtonClick: () -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TimeUnitSelector(
            selectedTimeUnit = timeUnit,
            onTimeUnitSelected = onTimeUnitSelected,
        )
        // Error and loading states of the periods are handled inside TypedStateContent; the lambda
        // runs only with loaded data.
        TypedStateContent(
            state = graphState,
            onRetryClick = onRetryPeriodsClick,
        ) { graphPeriods ->
            key(graphPeriods) {
                NormalEnergyUsageDetailsContent(
                    graphPeriods = graphPeriods,
                    comparisonState = comparisonState,
                    onPeriodSelected = onPeriodSelected,
                    onItemSelected = onItemSelected,
                    showComparisonOptions = showComparisonOptions,
                    onTypeClick = onTypeClick,
                    onElectricityProductionFAQClick = onElectricityProductionFAQClick,
                    onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
                    onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
                    onCostsClick = onCostsClick,
                    onFAQClick = onFAQClick,
                    onRetryGraphClick = onRetryGraphClick,
                    featureFlags = featureFlags,
                )
            }
        }
    }
}

/**
 * Scrollable body of one page. From top to bottom it holds: the usage details section, the costs
 * card, an optional free-energy card, the FAQ card, an electricity production FAQ card shown only
 * for production, the comparison area and a bottom spacer. The whole column scrolls, including the
 * graph section.
 */
@Composable
fun EnergyUsageBody(
    usage: EnergyUsageDetailsGraphUIModel,
    selectedType: EnergyUsageTypeUIModel?,
    comparisonState: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    selectedItem: GraphBarItem?,
    onItemSelected: (GraphBarItem) -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    graphSettings: EnergyUsageBarOverviewUIModel?,
    showComparisonOptions: Boolean,
    onCostsClick: () -> Unit,
    onFAQClick: () -> Unit,
    featureFlags: FeatureToggles,
    onElectricityProductionFAQClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        EnergyUsageDetailsSection(
            usage,
            selectedType,
            selectedItem,
            onItemSelected,
            graphSettings,
            showComparisonOptions,
            onGreenElectricityContentButtonClick,
            onGreenElectricityDetailsButtonClick,
            featureFlags,
        )
        LoadingContainer(false) {
            BTCardWithTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium)
                    .addPadding(top = Spacing.extraLarge),
                onClick = onCostsClick,
                title = stringResource(id = R.string.energy_usage_details_costs_button),
                titleColor = colorResource(id = R.color.dim_gray),
            )
        }
        // The free-energy card needs the toggle not to hide it and a selected type. The chart is
        // picked by type ordinal: 0 electricity consumption, 1 electricity production, 2 gas
        // consumption; any other ordinal throws.
        if (!featureFlags.isTelnoRaCardHidden && selectedType != null) {
            val summary = when (selectedType.ordinal) {
                0 -> usage.electricityConsumptionChart
                1 -> usage.electricityProductionChart
                2 -> usage.gasConsumptionChart
                else -> throw NoWhenBranchMatchedException()
            }
            // Shown only when the chosen chart exists and its indicator state is
            // IndicatorState.TelnoRa. A null chart shows no card.
            if (summary?.graphEnergyUsageState is IndicatorState.TelnoRa) {
                BTCardWithTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.medium)
                        .addPadding(top = Spacing.large),
                    onClick = onGreenElectricityDetailsButtonClick,
                    title = stringResource(id = R.string.energy_free_energy_card_title),
                    titleColor = colorResource(id = R.color.dim_gray),
                    endIcon = R.drawable.ic_carret_right,
                )
            }
        }
        BTCardWithTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium)
                .addPadding(top = Spacing.large),
            onClick = onFAQClick,
            title = stringResource(id = R.string.energy_usage_details_faq_button),
            titleColor = colorResource(id = R.color.dim_gray),
            endIcon = R.drawable.ic_information_green,
        )
        // Compared by equality with the one entry, so no other type shows this card.
        if (selectedType == EnergyUsageTypeUIModel.ElectricityProduction) {
            BTCardWithTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium)
                    .addPadding(top = Spacing.large),
                onClick = onElectricityProductionFAQClick,
                title = stringResource(id = R.string.energy_usage_details_electricity_production_faq_button),
                titleColor = colorResource(id = R.color.dim_gray),
                endIcon = R.drawable.ic_information_green,
            )
        }
        // One base modifier for both the loading and loaded comparison states. The loading
        // indicator adds extra top padding on top of it.
        val comparisonModifier = Modifier
            .fillMaxWidth()
            .addPadding(top = Spacing.large)
            .padding(horizontal = Spacing.medium)
        // An Error shows nothing at all, with no retry. A Success with null data also shows
        // nothing, so the comparison area is empty in both cases.
        when (comparisonState) {
            is ComparisonState.Error -> Unit
            is ComparisonState.Loading -> EnergyComparisonLoading(comparisonModifier.addPadding(top = Spacing.medium))
            is ComparisonState.Success -> comparisonState.data?.let { EnergyComparisonCard(it, comparisonModifier) }
        }
        // Leaves bottom space so the last card is not flush with the end of the scroll area.
        Spacer(Modifier.addPadding(bottom = Spacing.extraLarge))
    }
}
