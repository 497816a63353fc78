/*
 * Lays out the active energy dashboard as one vertically scrolling column of cards in a fixed
 * top-to-bottom order. Most cards appear only when the model's flag and, where a card needs it,
 * its data are both present. The monthly amount card and the news list are always placed. Every
 * tap leaves through a callback parameter, and this function itself remembers only the scroll
 * position.
 */
package active

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard2.GreenEnergyButton
import app.dashboard2.MelreRoCard
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel
import nl.fennotec.app.dashboard.composable.EnergyProductPicker
import nl.fennotec.app.dashboard.composable.OfferContent
import dashboardui.MandatesUIModel
import lists.BankItemList
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import theme.Dimensions

/**
 * The regular (active) energy dashboard: the month's usage when the meter reports it, the
 * mandate card while no mandate is active, the monthly amount and the news.
 */
@Composable
fun ActiveDashboardContent(
    model: DashboardUIModel.ActiveDashboardUIModel,
    newsItems: BankItemList<NewsItem>,
    dashboardNavigator: DashboardNavigator?,
    mandate: MandatesUIModel?,
    onNewsItemClicked: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    isTelnoRa: Boolean,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onRetryClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered across recompositions, so the position survives model
    // updates. One padding value both insets the column and spaces the cards.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
    ) {
        // the energy product picker and then the dashboard header's offer (renewal or cross-sell)
        // head the dashboard, as OffersSection places them
        EnergyProductPicker()
        // The type check smart-casts the navigator for OfferContent; a null navigator, or one of
        // another DashboardNavigator type, places no offer.
        if (dashboardNavigator is DashboardOffer) OfferContent(dashboardNavigator, onDismissOfferClicked, onOpenOfferClicked)
        // Copied to a local so that the null check below can smart-cast it, which a property read
        // cannot always be.
        val monthlyUsage = model.monthlyUsage
        // Both the flag and the data are required: a true flag while the usage is still null shows
        // no card rather than an empty one.
        if (model.showConsumptionCard && monthlyUsage != null) {
            EnergyMonthlyUsageCard(monthlyUsage, onConsumptionCardClicked, onMonthlyUsageInfoClicked)
        }
        // Without an active mandate the meter's readings can't be shown: the mandate card asks for it.
        if (model.showMandateCard && mandate != null) {
            // A true flag with a null mandate model still hides the card, because the card has
            // nothing to bind its switch to.
            EnergyMandateCard(mandate, onDailyReadingsMandateChecked, onAllocationMandateAccepted, onAllocationMandateDismissed)
        }
        // Always placed, even when the suggestion is null; the card then shows its error text in
        // place of the amount.
        EnergyMonthlyAmountCard(model.monthlyAmountSuggestion, onAmountCardClicked)
        if (model.showMelreRoCard) MelreRoCard(onMelreRoCardClicked)
        // Gated by the feature toggle rather than by a flag in the model.
        if (featureFlags.isGreenEnergyForecasterEnabled()) GreenEnergyButton(onGreenEnergyForecasterClicked)
        // The news comes after all cards, and an empty list adds nothing.
        EnergyNewsList(newsItems, onNewsItemClicked)
    }
}
