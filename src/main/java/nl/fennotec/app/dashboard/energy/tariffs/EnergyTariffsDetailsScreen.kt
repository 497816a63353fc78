/*
 * Shows energy tariffs per day as a screen with a toolbar, a horizontal day selector and a pager
 * whose pages show tariff details followed by an FAQ card. EnergyTariffsDetailsScreen collects
 * three view model flows as Compose state. The days state gates the content, so the selector and
 * pager are only built once days are available. Tapping a day animates the pager to that day's
 * index, and the pager reports page changes back to the view model through onPageSelected. Every
 * page renders the same tariff details state, so which day's details appear depends on what the
 * view model puts in that state after a page change.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import collections.BankItemList
import compose.Dimens
import graph.UsageTariffGraphXTickUIModel
import state.ComparisonState
import app.energy.tariff.EnergyTariffsDayItem
import app.energy.tariff.EnergyTariffsDaysUIModel
import app.energy.tariff.EnergyTariffsDetailsUIModel
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.HorizontalItemSelector
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.generic.compose.composable.InfoText
import nl.fennotec.app.generic.compose.composable.HighlightText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.rememberPagerState
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit

@Composable
internal fun EnergyTariffsDetailsScreen(
    viewModel: EnergyTariffsDetailsViewModel,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // Each collected flow is read through .value inside the Scaffold lambdas, so a new emission
    // recomposes only the parts that read it.
    val tariffsState = viewModel.tariffsState.collectAsState()
    val daysState = viewModel.daysState.collectAsState()
    val showHourlyTariffsFabState = viewModel.showHourlyTariffsFab.collectAsState()

    // With no dispatcher owner in the composition this is null, and the toolbar's back click then
    // does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The Scaffold content padding (it) is applied to the days state content so it is not drawn
    // under the toolbar.
    Scaffold(
        modifier = modifier,
        backgroundColor = colorResource(R.color.off_white),
        topBar = {
            Toolbar(
                text = stringResource(R.string.energy_tariffs_details_title),
                onBackClick = { onBackPressedDispatcher?.onBackPressed() },
            )
        },
        content = {
            TypedStateContent(
                state = daysState.value,
                modifier = Modifier.padding(it),
                onRetryClick = viewModel::onRetryDaysClick,
                content = { days ->
                    NormalEnergyTariffsDetailsContent(
                        tariffDetailsState = tariffsState.value,
                        energyTariffsDays = days,
                        enabled = showHourlyTariffsFabState.value,
                        onItemSelected = viewModel::onBarSelected,
                        featureFlags = featureFlags,
                        onTariffLegendClick = viewModel::onTariffLegendClick,
                        onPageSelected = viewModel::onPageItemClicked,
                        onFaqClick = viewModel::onFAQClicked,
                        onRetry = viewModel::onRetryTariffsClick,
                    )
                },
            )
        },
    )
}

/**
 * Renders separators as plain info text, the currently selected day as highlighted text, and every
 * other day as a clickable label that reports the tapped day.
 */
@Composable
internal fun TariffSelector(
    items: BankItemList<EnergyTariffsDayItem>,
    selected: EnergyTariffsDayItem?,
    onItemSelected: (EnergyTariffsDayItem.EnergyTariffsDayUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    HorizontalItemSelector(
        items = items,
        selected = selected,
        modifier = modifier,
        itemContentLambda = { item ->
            when (item) {
                is EnergyTariffsDayItem.PeriodSeparator -> InfoText(item.label)
                // The when branches are checked in order, so separators never reach this equality
                // check, and the selected day gets no click handler; tapping the current day
                // therefore does nothing. With selected null, no day matches and all days stay
                // clickable.
                selected -> HighlightText(item.label)
                is EnergyTariffsDayItem.EnergyTariffsDayUIModel -> ClickableLabel(item.label, onClick = { onItemSelected(item) })
            }
        },
    )
}

/**
 * Builds the day selector and the pager from one days model, so selector taps and pager swipes act
 * on the same page indices.
 */
@Composable
private fun NormalEnergyTariffsDetailsContent(
    tariffDetailsState: ComparisonState<EnergyTariffsDetailsUIModel, Unit>,
    energyTariffsDays: EnergyTariffsDaysUIModel,
    enabled: Boolean,
    onItemSelected: (UsageTariffGraphXTickUIModel) -> Unit,
    featureFlags: FeatureToggles,
    onTariffLegendClick: (TariffSplit) -> Unit,
    onPageSelected: (Int) -> Unit,
    onFaqClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The scope is remembered with this composable so the scroll animation launched from a tap
        // is cancelled if the content leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Page count comes from days, not items, because items may also hold separators. For
        // example, items [separator, Mon, Tue, separator, Wed] with days [Mon, Tue, Wed] gives
        // three pages, and tapping Wed scrolls to page 2.
        val pagerState = rememberPagerState(
            initialPage = energyTariffsDays.selectedPosition,
            pageCount = energyTariffsDays.days.size,
            onPageChanged = onPageSelected,
        )

        TariffSelector(
            items = energyTariffsDays.items,
            selected = energyTariffsDays.selectedDay,
            onItemSelected = {
                coroutineScope.launch {
                    // A day that is not in the list falls back to the first page
                    pagerState.animateScrollToPage(energyTariffsDays.days.indexOf(it).takeIf { index -> index >= 0 } ?: 0)
                }
            },
        )

        // The page lambda ignores its page index, so every page shows the single tariff details
        // state.
        HorizontalPager(
            state = pagerState,
        ) {
            // Tariff details have their own state and retry action, separate from the days state,
            // so a failed details load still leaves the day selector usable.
            TypedStateContent(
                state = tariffDetailsState,
                onRetryClick = onRetry,
                content = { details ->
                    FaqFooter(
                        details = details,
                        onItemSelected = onItemSelected,
                        onTariffLegendClick = onTariffLegendClick,
                        enabled = enabled,
                        featureFlags = featureFlags,
                        onFaqClick = onFaqClick,
                    )
                },
            )
        }
    }
}

/**
 * Lays out the optional tariff item and the FAQ card in one vertically scrolling column filling
 * the page.
 */
@Composable
internal fun FaqFooter(
    details: EnergyTariffsDetailsUIModel,
    onItemSelected: (UsageTariffGraphXTickUIModel) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    enabled: Boolean,
    featureFlags: FeatureToggles,
    onFaqClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        // When the details carry no item, only the FAQ card is shown.
        details.item?.also {
            // When no tariff split is selected, Electricity is passed as the selected type, and
            // the enabled flag is passed on as showInformationMessage.
            TariffListItem(
                day = it,
                usageItem = details.selectedBar,
                onItemSelected = onItemSelected,
                onTariffLegendClick = onTariffLegendClick,
                selectedType = details.selectedTariffSplit ?: TariffSplit.Electricity,
                featureFlags = featureFlags,
                tariffOverview = details.barOverview,
                showInformationMessage = enabled,
            )
        }
        // The FAQ card is drawn whether or not a tariff item exists, so FAQ access never depends
        // on the details content.
        TitledCard(
            title = stringResource(R.string.energy_tariffs_details_faq_button),
            titleColor = colorResource(R.color.dim_gray),
            onClick = onFaqClick,
            icon = null,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(top = Dimens.footerTopPadding, bottom = Dimens.footerBottomPadding),
        )
    }
}
