/*
 * Forwards the mobile dashboard and product picker composables from a call shape that adds a
 * Composer, changed ints and a default mask. Each function runs its target inside
 * LoweredCalls.compose with the given composer and ignores both the changed ints and the
 * featureToggles parameter. For the three dashboard targets, an EnergyConfig obtained through
 * koinInject fills the toggles' slot instead. The modifier may be null here: either a null or the
 * modifier's mask bit yields plain Modifier. Arguments are forwarded positionally, so each
 * wrapper's parameter order must match its target's.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import dashboard2.CreditStatus
import dashboard2.DashboardState
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.picker.ProductPickerScreen
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import org.koin.compose.koinInject
import settings.EnergyConfig
import state.ComparisonState

// The mobile dashboard's composables as the compiled (lowered) restart lambdas call them: with the
// composer, changed flags and a default mask (the modifier's bit set: modifier at its default).
// The lowered code hands on the feature toggles; the screens read the same remote configuration as
// the app's EnergyConfig, which Koin holds.

/** [MobileDashboardLayout]; bit 4096 of the mask: modifier at its default. */
fun MobileDashboardLayout(
    uiState: DashboardState,
    offer: DashboardNavigator?,
    onSimCardButtonClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    onContractClicked: () -> Unit,
    onDismiss: (DashboardOffer) -> Unit,
    onOpenOffer: (DashboardOffer) -> Unit,
    onUsageCardClick: (MobileUsageCardType) -> Unit,
    onBuyExtraClicked: (CreditStatus) -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onActivateSimCardButtonClicked: () -> Unit,
    @Suppress("UNUSED_PARAMETER") featureToggles: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The config takes index 11, where featureToggles stands, and the modifier is index 12, so 1
    // shl 12 = 4096. For example, defaults 0 with a null modifier still passes Modifier, since
    // either condition is enough.
    MobileDashboardLayout(
        uiState, offer, onSimCardButtonClicked, onInvoicesClicked, onContractClicked, onDismiss, onOpenOffer,
        onUsageCardClick, onBuyExtraClicked, onNewsItemClicked, onActivateSimCardButtonClicked, koinInject<EnergyConfig>(),
        if (defaults and 4096 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [MobileDashboardScreen]; bit 8 of the mask: modifier at its default. */
fun MobileDashboardScreen(
    viewModel: MobileDashboardViewModel,
    headerViewModel: DashboardHeaderViewModel,
    @Suppress("UNUSED_PARAMETER") featureToggles: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // EnergyConfig fills index 2 and the modifier index 3, hence bit 8. The config comes from
    // Koin, not from the caller.
    MobileDashboardScreen(viewModel, headerViewModel, koinInject<EnergyConfig>(), if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/** The product picker's [ProductPickerScreen]; bit 8 of the mask: modifier at its default. */
fun ProductPickerScreen(
    viewModel: ProductPickerViewModel,
    type: ProductType,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // No config is involved here. The four-argument call cannot resolve back to this
    // seven-parameter wrapper, so it reaches the picker composable.
    ProductPickerScreen(viewModel, type, onDismiss, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/** [MobileDashboardPullToRefresh]; bit 32768 of the mask: modifier at its default. */
fun MobileDashboardPullToRefresh(
    state: ComparisonState<DashboardState, Unit>,
    refreshing: Boolean,
    offerState: DashboardNavigator?,
    onRefresh: () -> Unit,
    onRetryClicked: () -> Unit,
    onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    onCreditCardClicked: (CreditStatus) -> Unit,
    onSimCardButtonClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onActivateSimCardButtonClicked: () -> Unit,
    onContractClicked: () -> Unit,
    @Suppress("UNUSED_PARAMETER") featureToggles: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Fifteen arguments precede the modifier (index 15, 1 shl 15 = 32768). onBuyExtraClicked,
    // typed by MobileUsageCardType, sits at index 5 and is passed there as received.
    MobileDashboardPullToRefresh(
        state, refreshing, offerState, onRefresh, onRetryClicked, onBuyExtraClicked, onCreditCardClicked,
        onSimCardButtonClicked, onInvoicesClicked, onDismissOfferClicked, onOpenOfferClicked, onNewsItemClicked,
        onActivateSimCardButtonClicked, onContractClicked, koinInject<EnergyConfig>(),
        if (defaults and 32768 != 0 || modifier == null) Modifier else modifier,
    )
}
