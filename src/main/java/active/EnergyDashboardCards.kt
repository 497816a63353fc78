/*
 * Provides the energy dashboard's cards as composables without state of their own. Each one takes
 * a UI model and callbacks, draws inside a full-width TitledCard and shows exactly what the model
 * says. The amount card falls back to an error text when its model is null. The usage card draws
 * one line per non-null performance. The mandate card shows the allocation question only after the
 * daily readings mandate is given. The news list renders each item as a clickable full-width
 * title.
 */
package active

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import dashboardui.MandatesUIModel
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel
import dashboard.MonthlyPerformanceViewModel
import lists.BankItemList
import nl.fennotec.app.R
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.composable.TitledCard
import theme.Dimensions
import usage.MonthlyUsage

/**
 * The energy dashboards' monthly amount card: the current instalment and, when the model asks
 * for it, the advised one. A missing model shows the card's error text; a tap opens the
 * instalment screen.
 */
@Composable
fun EnergyMonthlyAmountCard(
    monthlyAmount: EnergyDashboardMonthlyAmountUIModel?,
    onAmountCardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TitledCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onAmountCardClicked,
        title = stringResource(R.string.dashboard_energy_monthly_amount_label),
    ) {
        // A null model means the amount could not be supplied, so only the error body appears and
        // no amount is shown.
        if (monthlyAmount == null) {
            Text(stringResource(R.string.energy_dashboard_monthly_amount_error_body))
        } else {
            Text(monthlyAmount.currentAmount.text)
            // Copied to a local so the null check can smart-cast it.
            val advised = monthlyAmount.advisedAmount
            // The advice line needs both showAdvise and an advised amount; if either is missing
            // only the current amount shows.
            if (monthlyAmount.showAdvise && advised != null) {
                Text(stringResource(R.string.energy_dashboard_monthly_amount_advice, advised.text))
            }
        }
    }
}

/**
 * The month's usage against the expected usage, one line per energy kind the contract has.
 */
@Composable
fun EnergyMonthlyUsageCard(
    monthlyUsage: MonthlyUsage,
    onConsumptionCardClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap opens the consumption details, while a long press reaches the info callback instead.
    TitledCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onConsumptionCardClicked,
        onLongClick = onMonthlyUsageInfoClicked,
        title = stringResource(R.string.energy_dashboard_monthly_usage_title, monthlyUsage.overviewDate),
    ) {
        // All three lines share one pattern: a label resource filled with progress and max. A null
        // performance, as for an energy kind the contract lacks, draws no line.
        UsageLine(R.string.energy_dashboard_monthly_usage_electricity, monthlyUsage.electricityConsumption)
        UsageLine(R.string.energy_dashboard_monthly_usage_production, monthlyUsage.electricityProduction)
        UsageLine(R.string.energy_dashboard_monthly_usage_gas, monthlyUsage.gas)
    }
}

/**
 * Passes the performance's progress and max as the label's two format arguments and draws nothing
 * for null.
 */
@Composable
private fun UsageLine(label: Int, performance: MonthlyPerformanceViewModel?) {
    if (performance != null) {
        Text(stringResource(label, performance.progress, performance.max))
    }
}

/**
 * The smart meter's mandates: the daily readings switch and, once daily readings are given but
 * allocation is not, the allocation question with its two answers.
 */
@Composable
fun EnergyMandateCard(
    mandate: MandatesUIModel,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TitledCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.energy_dashboard_daily_readings_mandate_title),
        badge = null,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight takes the row's remaining width, which pushes the switch to the end.
            Text(stringResource(R.string.energy_dashboard_daily_readings_mandate_switch), Modifier.weight(1f))
            // The switch only reports changes through the callback and keeps no local state, so it
            // flips only when the caller's model changes. It is disabled while isLoading is set,
            // so a second toggle can't be made during a pending update.
            Switch(
                checked = mandate.isDailyReadingsMandateGiven,
                onCheckedChange = onDailyReadingsMandateChecked,
                enabled = !mandate.isLoading,
            )
        }
        // Example: daily given and allocation not given shows the question. Once allocation is
        // given, or daily readings are turned off, the question disappears.
        if (mandate.isDailyReadingsMandateGiven && !mandate.isAllocationMandateGiven) {
            Text(stringResource(R.string.energy_dashboard_allocation_mandate_title))
            TextButton(onClick = onAllocationMandateAccepted) {
                Text(stringResource(R.string.energy_dashboard_allocation_mandate_accept))
            }
            TextButton(onClick = onAllocationMandateDismissed) {
                Text(stringResource(R.string.energy_dashboard_allocation_mandate_later))
            }
        }
    }
}

/** The dashboard's news: each item's title, tapping it opens the item. */
@Composable
fun EnergyNewsList(
    newsItems: BankItemList<NewsItem>,
    onNewsItemClicked: (NewsItem) -> Unit,
) {
    // Items are drawn in list order. The padding comes after clickable in the chain, so the padded
    // area is part of the touch target.
    newsItems.forEach { item ->
        Text(
            item.title,
            Modifier
                .fillMaxWidth()
                .clickable { onNewsItemClicked(item) }
                .padding(Dimensions.padding),
        )
    }
}
