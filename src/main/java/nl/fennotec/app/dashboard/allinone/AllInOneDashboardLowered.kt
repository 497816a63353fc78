/*
 * Adapts calls that carry a composer, one or two changed-flag words and a default mask to the
 * All-in-1 dashboard's screen, crossfade and refreshable composables. Each adapter forwards its
 * arguments in the same order to the plain composable of the same name, run through
 * LoweredCalls.compose with the given composer. The changed words are never read; the mask serves
 * only to decide whether the modifier falls back to Modifier.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import state.ComparisonState

/**
 * [AllInOneDashboardScreen] as the compiled (lowered) code calls it: with the composer, changed
 * flags and a default mask (bit 8: modifier at its default).
 */
fun AllInOneDashboardScreen(
    navigator: AllInOneDashboardFragmentHolder,
    viewModel: AllInOneDashboardViewModel,
    headerViewModel: DashboardHeaderViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // 8 is 1 shl 3, because the modifier is the fourth argument, after the navigator and both view
    // models. A supplied modifier passes through only when bit 8 is clear; a null modifier also
    // falls back to Modifier.
    AllInOneDashboardScreen(navigator, viewModel, headerViewModel, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/**
 * [AllInOneDashboardCrossfade] as the compiled (lowered) code calls it: with the composer, two
 * changed flag words and a default mask (bit 65536: modifier at its default).
 */
fun AllInOneDashboardCrossfade(
    uiModel: AllInOneDashboardUIModel,
    pageHeaderOffer: DashboardNavigator?,
    onClickCancelledDashboardContracts: () -> Unit,
    onClickAllInOneInternetDetails: (InternetDetailsCard) -> Unit,
    onClickPromotionCard: (AllInOnePromotionCard) -> Unit,
    onClickAllInOneTvDetails: () -> Unit,
    onClickAllInOneVoipDetails: () -> Unit,
    onClickClosedDashboardOffer: () -> Unit,
    onClickNewsItemCard: (NewsItem) -> Unit,
    onClickItAssistance: () -> Unit,
    onClickCancelledDashboardSupport: () -> Unit,
    onClickInvoicesDetails: () -> Unit,
    onClickContractDetails: () -> Unit,
    onDismissOfferClick: (DashboardOffer) -> Unit,
    onOpenOfferClick: (DashboardOffer) -> Unit,
    onClickInstallationAssistance: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The model, the header offer and fourteen callbacks come first, so the modifier is argument
    // 16 counting from zero and its bit is 1 shl 16, which is 65536. Many callbacks share the type
    // () -> Unit, so reordering these positional arguments would still compile but would wire
    // clicks to the wrong handlers.
    AllInOneDashboardCrossfade(
        uiModel, pageHeaderOffer, onClickCancelledDashboardContracts, onClickAllInOneInternetDetails,
        onClickPromotionCard, onClickAllInOneTvDetails, onClickAllInOneVoipDetails, onClickClosedDashboardOffer,
        onClickNewsItemCard, onClickItAssistance, onClickCancelledDashboardSupport, onClickInvoicesDetails,
        onClickContractDetails, onDismissOfferClick, onOpenOfferClick, onClickInstallationAssistance,
        if (defaults and 65536 != 0 || modifier == null) Modifier else modifier,
    )
}

/**
 * [AllInOneDashboardRefreshable] as the compiled (lowered) code calls it: with the composer, two
 * changed flag words and a default mask (bit 524288: modifier at its default).
 */
fun AllInOneDashboardRefreshable(
    state: ComparisonState<out AllInOneDashboardUIModel, Unit>,
    pageHeaderOffer: DashboardNavigator?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onInternetCardClick: (InternetDetailsCard) -> Unit,
    onTvCardClicked: () -> Unit,
    onVoipCardClicked: () -> Unit,
    onInvoicesCardClicked: () -> Unit,
    onContractCardClicked: () -> Unit,
    onPromotionCardClicked: (AllInOnePromotionCard) -> Unit,
    onSupportCardClicked: () -> Unit,
    onClosedDashboardOfferClicked: () -> Unit,
    onCancelledDashboardContractsClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onClosedDashboardSupportClicked: () -> Unit,
    onDismissOfferClick: (DashboardOffer) -> Unit,
    onOpenOfferClick: (DashboardOffer) -> Unit,
    onClickInstallationSupport: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The state, the header offer, isRefreshing, onRefresh and fifteen callbacks precede the
    // modifier, so its bit is 1 shl 19, which is 524288. Example: defaults of 524288 replaces even
    // a supplied modifier with Modifier, while defaults of 0 keeps it.
    AllInOneDashboardRefreshable(
        state, pageHeaderOffer, isRefreshing, onRefresh, onRetryClick, onInternetCardClick, onTvCardClicked,
        onVoipCardClicked, onInvoicesCardClicked, onContractCardClicked, onPromotionCardClicked, onSupportCardClicked,
        onClosedDashboardOfferClicked, onCancelledDashboardContractsClicked, onNewsItemClicked,
        onClosedDashboardSupportClicked, onDismissOfferClick, onOpenOfferClick, onClickInstallationSupport,
        if (defaults and 524288 != 0 || modifier == null) Modifier else modifier,
    )
}
