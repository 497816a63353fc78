/*
 * Holds every argument of one DashboardContent call, including its changed, changed1 and defaults
 * masks, and acts as a (Composer, Int) -> Unit function that repeats that call with whatever
 * composer it is given. DashboardContent builds one at its end and assigns it to field d of the
 * value returned by Y(), so a later invoke renders the dashboard again from the same inputs.
 */
package dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import collections.BankItemList
import costs.CostsCardUiModel
import app.dashboard5.DashboardUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import org.joda.time.LocalDate

/**
 * The modifier field receives the value DashboardContent already resolved, which is the companion
 * Modifier whenever bit 15 of defaults was set.
 */
class DashboardContentLambda constructor(
    @JvmField val dashboard: DashboardUIModel.DynamicPlanUIModel,
    @JvmField val newsList: BankItemList<NewsItem>,
    @JvmField val offerState: DashboardNavigator,
    @JvmField val onNewsItemClick: (NewsItem) -> Unit,
    @JvmField val onDismissOfferClicked: (DashboardOffer) -> Unit,
    @JvmField val onOpenOfferClicked: (DashboardOffer) -> Unit,
    @JvmField val onGreenEnergyForecasterClicked: () -> Unit,
    @JvmField val onMelreRoCardClicked: () -> Unit,
    @JvmField val onAmountCardClicked: () -> Unit,
    @JvmField val onTariffsClicked: () -> Unit,
    @JvmField val onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    @JvmField val onTopicalCostsClicked: (LocalDate) -> Unit,
    @JvmField val onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    @JvmField val onRetryClicked: () -> Unit,
    @JvmField val featureFlags: FeatureToggles,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, p1: Int) {
        // p1 is ignored; changed gets bit 0 set before going through a_2.o, changed1 goes through
        // a_2.o as stored, and defaults is passed unchanged.
        DashboardContent(dashboard = dashboard, newsList = newsList, offerState = offerState, onNewsItemClick = onNewsItemClick, onDismissOfferClicked = onDismissOfferClicked, onOpenOfferClicked = onOpenOfferClicked, onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked, onMelreRoCardClicked = onMelreRoCardClicked, onAmountCardClicked = onAmountCardClicked, onTariffsClicked = onTariffsClicked, onLatestCostsClicked = onLatestCostsClicked, onTopicalCostsClicked = onTopicalCostsClicked, onUsageClicked = onUsageClicked, onRetryClicked = onRetryClicked, featureFlags = featureFlags, modifier = modifier, composer = composer, changed = androidx.compose.foundation.a_2.o(changed or 1), changed1 = androidx.compose.foundation.a_2.o(changed1), defaults = defaults)
    }
}
