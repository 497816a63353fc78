/*
 * Renders the costs details from two levels of state. The view model's periodSelectionState
 * decides whether there are periods at all, and each selectable period carries its own state,
 * which fetchGraph fills. The pager's current page is the only source of the active period: label
 * taps only scroll the pager, and page changes are what fetch. CostsRows and CostsRow lay out one
 * period's amounts.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import app.lanteria.model.LanteRiaUIModel
import compose.Spacing
import collections.persistent.a_2 as BankItems
import graph.GraphPeriod
import kotlinx.coroutines.launch
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedFontText
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.rememberPagerStateWithCallback
import nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel

/**
 * The costs details ("LanteRia") screen: the periods of the view model's time unit as labels above
 * a pager with one page per period; each page shows the period's costs per kind of energy and in
 * total. The page the pager settles on loads its costs; a failed load offers a retry.
 */
@Composable
fun LanteRiaDetailsScreen(
    viewModel: LanteRiaDetailsViewModel,
    modifier: Modifier = Modifier,
) {
    // The collected state recomposes the whole scaffold content whenever periodSelectionState
    // emits.
    val periodsState by viewModel.periodSelectionState.collectAsState()
    // This is null when no dispatcher owner is provided, and then the action bar's button does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        modifier = modifier,
        topBar = {
            ActionBar(
                text = stringResource(id = R.string.energy_costs_details_title),
                onActionClick = { backDispatcher?.onBackPressed() },
            )
        },
        backgroundColor = colorResource(id = R.color.off_white),
    ) { padding ->
        TypedStateContent(
            state = periodsState,
            modifier = Modifier.padding(padding),
            onRetryClick = { viewModel.fetchPeriods(null) },
        ) { graphPeriods ->
            @Suppress("UNCHECKED_CAST")
            val periods = graphPeriods.selectablePeriods as List<GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>>
            Column {
                val scope = rememberCoroutineScope()
                // The callback is rebuilt only when graphPeriods changes, so it always indexes the
                // current model's periods; for example, settling on page 2 calls
                // fetchGraph(periods[2]).
                val onPageChanged = remember<suspend (Int) -> Unit>(graphPeriods) {
                    { page -> viewModel.fetchGraph(periods[page]) }
                }
                // A negative activeIndex (no active period) starts the pager on page 0. The page
                // count is the number of selectable periods, not of all periods.
                val pagerState = rememberPagerStateWithCallback(
                    graphPeriods.activeIndex.coerceAtLeast(0),
                    periods.size,
                    onPageChanged,
                )
                // The active period is taken from the pager rather than from activeIndex, so the
                // highlighted label follows swipes as well as taps.
                val activePeriod = periods[pagerState.currentPage]
                // The selector gets all periods, dividers included. A tap only scrolls the pager,
                // in a coroutine tied to this composition, and nothing is fetched here directly.
                GraphPeriodSelector(
                    periods = BankItems.b(graphPeriods.periods),
                    activePeriod = activePeriod,
                    onPeriodSelected = { scope.launch { pagerState.scrollPagerToPeriod(graphPeriods, it) } },
                )
                // Each page reads its own period's state, so a page whose period has not been
                // fetched shows that period's current state.
                HorizontalPager(state = pagerState) { page ->
                    val period = periods[page]
                    val periodState by period.state.collectAsState()
                    // A failed page retries only its own period.
                    TypedStateContent(
                        state = periodState,
                        onRetryClick = { viewModel.fetchGraph(period) },
                    ) { details ->
                        CostsDetailsPage(details)
                    }
                }
            }
        }
    }
}

/** The costs of one period: its date, then each kind of energy's costs and the total. */
@Composable
private fun CostsDetailsPage(details: LanteRiaGraphDetailsUIModel) {
    // The column scrolls on its own, so a long list of rows stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.medium),
    ) {
        val costs = details.graph.overviewUIModel
        BTCardWithTitle(
            title = details.graph.overviewDate,
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.medium),
            endIcon = null,
        ) {
            // A period without an overview model shows the no-costs text instead of rows.
            if (costs == null) {
                MutedFontText(text = stringResource(id = R.string.energy_costs_details_no_costs))
            } else {
                CostsRows(costs)
            }
        }
    }
}

/**
 * Draws one row per amount that is present: each energy kind when it is non-null, the total when
 * its text is not empty, and then the interpolation warning when the total is interpolated. For
 * example, costs that have only gasConsumption and a non-empty total draw two rows. It has no
 * container of its own, so it relies on the caller to stack its children vertically.
 */
@Composable
internal fun CostsRows(costs: LanteRiaUIModel) {
    costs.electricityConsumption?.let { CostsRow(stringResource(id = R.string.energy_costs_details_electricity_consumption), it) }
    costs.electricityProduction?.let { CostsRow(stringResource(id = R.string.energy_costs_details_electricity_production), it) }
    costs.gasConsumption?.let { CostsRow(stringResource(id = R.string.energy_costs_details_gas_consumption), it) }
    if (costs.totalCosts.isNotEmpty()) {
        CostsRow(stringResource(id = R.string.energy_costs_details_total), costs.totalCosts, bold = true)
    }
    if (costs.totalIsInterpolated) {
        MutedFontText(
            text = stringResource(id = R.string.usage_details_overview_interpolated_warning_text),
            modifier = Modifier.padding(top = Spacing.small),
        )
    }
}

/**
 * The title takes all the width that is left, which pushes the amount to the end of the row, and
 * bold applies to both texts.
 */
@Composable
private fun CostsRow(title: String, amount: String, bold: Boolean = false) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = Spacing.small)) {
        BodyText(text = title, modifier = Modifier.weight(1f), bold = bold)
        BodyText(text = amount, bold = bold)
    }
}
