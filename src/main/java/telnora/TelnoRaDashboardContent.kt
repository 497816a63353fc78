/*
 * Lays out the free-energy contract dashboard as one scrolling column. Each card is shown or
 * hidden according to the model, the mandate state and the feature toggles. User actions go
 * straight to the caller's callbacks. The only state kept here is the scroll position, remembered
 * across recompositions.
 */
package telnora

import active.EnergyMandateCard
import active.EnergyMonthlyAmountCard
import active.EnergyNewsList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard.offers.DashboardNavigator
import app.dashboard2.GreenEnergyButton
import app.dashboard2.MelreRoCard
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel
import nl.fennotec.app.dashboard.composable.EnergyProductPicker
import nl.fennotec.app.dashboard.composable.OfferContent
import dashboardui.MandatesUIModel
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate
import theme.Dimensions

/**
 * The free-energy contract's dashboard: the free-electricity link and information, the
 * mandate card until both mandates are given, the monthly amount and the news.
 */
@Composable
fun TelnoRaDashboardContent(
    model: DashboardUIModel.TelnoRaDashboardUIModel,
    dashboardNavigator: DashboardNavigator?,
    mandate: MandatesUIModel?,
    isTelnoRa: Boolean,
    telnoRaUiModel: TelnoRaUiModel?,
    onNewsItemClicked: (NewsItem) -> Unit,
    onContractAndTariffCardClicked: () -> Unit,
    onAboutTelnoRaClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onFreeElectricityCardClicked: () -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onRetryClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the padding lies inside the scrolling content;
    // spacedBy puts the same gap between visible children, and a card that is not emitted leaves
    // no gap.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
    ) {
        // the energy product picker and then the dashboard header's offer (renewal or cross-sell)
        // head the dashboard, as OffersSection places them
        EnergyProductPicker()
        // The offer shows only when the navigator is a DashboardOffer; a null or any other
        // navigator shows nothing, and the smart cast passes it on typed.
        if (dashboardNavigator is DashboardOffer) OfferContent(dashboardNavigator, onDismissOfferClicked, onOpenOfferClicked)
        // The free-electricity link depends only on the model's flag.
        if (model.showFreeElectricityButton) {
            TextButton(onClick = onFreeElectricityCardClicked) {
                Text(stringResource(R.string.energy_dashboard_free_electricity))
            }
        }
        TextButton(onClick = onAboutTelnoRaClicked) {
            Text(stringResource(R.string.energy_dashboard_about_telnora))
        }
        // Free energy needs both mandates: the card stays until both are given.
        if (mandate != null && !(mandate.isDailyReadingsMandateGiven && mandate.isAllocationMandateGiven)) {
            // Example: daily readings given but allocation not gives true && false, negated to
            // true, so the card shows; with both given it hides, and a null mandate hides it too.
            EnergyMandateCard(mandate, onDailyReadingsMandateChecked, onAllocationMandateAccepted, onAllocationMandateDismissed)
        }
        // Always shown, whatever the mandate or toggle state.
        EnergyMonthlyAmountCard(model.monthlyAmountSuggestion, onAmountCardClicked)
        if (model.showMelreRoCard) MelreRoCard(onMelreRoCardClicked)
        // The toggle is asked again on every recomposition, so the button follows its current
        // value.
        if (featureFlags.isGreenEnergyForecasterEnabled()) GreenEnergyButton(onGreenEnergyForecasterClicked)
        TextButton(onClick = onContractAndTariffCardClicked) {
            Text(stringResource(R.string.energy_dashboard_contract_and_tariffs))
        }
        // The news list comes last, below every card.
        EnergyNewsList(model.news, onNewsItemClicked)
    }
}
