/*
 * Builds one scrolling column of dashboard cards from the dynamic-plan model and shows each
 * optional card only when its data is present. Every click goes to a caller-supplied callback, and
 * cards pass their own data, such as a costs model or a date, back through it. The only state held
 * here is the scroll position. The column's render order is: picker, offer, tariffs, latest and
 * weekly costs, monthly amount, the optional card, weekly electricity usage, the forecaster button
 * and news.
 */
package dynamicplan

import active.EnergyMonthlyAmountCard
import active.EnergyNewsList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.Card
import app.dashboard.offers.DashboardNavigator
import app.dashboard2.GreenEnergyButton
import app.dashboard2.MelreRoCard
import com.jalsanix.utility.poser.utils.resolve
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel
import nl.fennotec.app.dashboard.composable.EnergyProductPicker
import nl.fennotec.app.dashboard.composable.OfferContent
import costs.CostsCardUiModel
import lists.BankItemList
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate
import theme.Dimensions

/**
 * The dynamic (hourly) contract's dashboard: today's tariffs (average, lowest and highest), the
 * monthly amount and the news.
 */
@Composable
fun DynamicPlanDashboardContent(
    model: DashboardUIModel.DynamicPlanUIModel,
    newsItems: BankItemList<NewsItem>,
    dashboardNavigator: DashboardNavigator?,
    onNewsItemClicked: (NewsItem) -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onTariffsClicked: () -> Unit,
    onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onRetryClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // Scroll is applied before padding, so the padding sits inside the scrolling area and moves
    // with the content. spacedBy puts the same gap between every pair of children but none at the
    // outer edges.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
    ) {
        // the energy product picker and then the dashboard header's offer (renewal or cross-sell)
        // head the dashboard, as OffersSection places them
        EnergyProductPicker()
        // The navigator is nullable and may be some other kind, and only an offer renders offer
        // content, so null or a non-offer shows nothing here.
        if (dashboardNavigator is DashboardOffer) OfferContent(dashboardNavigator, onDismissOfferClicked, onOpenOfferClicked)
        val tariffs = model.tariffsOfTodayUIModel
        if (tariffs != null) {
            TitledCard(
                modifier = Modifier.fillMaxWidth(),
                onClick = onTariffsClicked,
                title = stringResource(R.string.energy_dashboard_tariffs_of_today_title),
            ) {
                // Each tariff line is independent, so a null tariff drops only its own line. If
                // all three are null, the card still appears with its title and no lines.
                tariffs.averageTariff?.let { Text(stringResource(R.string.energy_dashboard_tariff_average, it)) }
                tariffs.lowestTariff?.let { Text(stringResource(R.string.energy_dashboard_tariff_lowest, it)) }
                tariffs.highestTariff?.let { Text(stringResource(R.string.energy_dashboard_tariff_highest, it)) }
            }
        }
        // the usage and costs cards of the latest usage costs, as the tree's dynamic dashboard orders them
        val usageCosts = model.usageCostsUIModel as? Card.NormalCard
        // The safe cast above yields null when the usage model is not a normal card, which hides
        // the latest costs, weekly costs and weekly usage cards together.
        usageCosts?.latestCosts?.let { costs ->
            TitledCard(modifier = Modifier.fillMaxWidth(), onClick = { onLatestCostsClicked(costs) }, title = costs.title.resolve())
        }
        usageCosts?.topicalCosts?.let { costs ->
            TitledCard(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onTopicalCostsClicked(costs.date) },
                title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_costs_title),
            )
        }
        EnergyMonthlyAmountCard(model.monthlyAmountSuggestion, onAmountCardClicked)
        if (model.showMelreRoCard) MelreRoCard(onMelreRoCardClicked)
        // The weekly usage card also needs an electricity consumption value, so usage with a null
        // consumption is skipped. A click always opens the electricity consumption view for the
        // overview date.
        usageCosts?.topicalUsage?.takeIf { it.electricityConsumption != null }?.let { usage ->
            TitledCard(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onUsageClicked(usage.overviewDate, EnergyUsageTypeUIModel.ElectricityConsumption) },
                title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_electricity_consumption_title),
            )
        }
        // Only the feature toggle, not the model, decides whether the forecaster button appears.
        if (featureFlags.isGreenEnergyForecasterEnabled()) GreenEnergyButton(onGreenEnergyForecasterClicked)
        EnergyNewsList(newsItems, onNewsItemClicked)
    }
}
