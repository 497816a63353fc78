/*
 * Builds the mobile dashboard screen in Compose. MobileDashboardScreen reads state from the
 * dashboard and header view models and passes it down as parameters. Each user action goes back up
 * as a lambda that calls a view model method. The pull-to-refresh wrapper hands the typed state to
 * TypedStateContent, whose content lambda lays out a product picker, an optional offer banner and
 * the usage content in a vertical scroll. A renewal-offer dialog sits beside that tree and is
 * driven by its own offer state.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.jalsanix.utility.poser.extension.retrieveAsEffect

import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import offers.NoDashboardOffer

import dashboard2.DashboardState
import dashboard2.CreditStatus

import compose.Dimens

import app.navigation2.DashboardHeaderNavigator

import nl.fennotec.app.R
import nl.fennotec.app.dashboard.composable.DashboardRenewalOfferDialog
import nl.fennotec.app.dashboard.composable.MobileDashboardOfferContent
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.generic.compose.pullrefresh.PullToRefreshContainer
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshStyle.Default as PullToRefreshDefaults
import nl.fennotec.app.generic.compose.pullrefresh.rememberPullRefreshState as rememberNestedPullToRefreshState
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberNestedScrollConnection

import container.UnderAidContent

import state.ComparisonState

import settings.EnergyConfig

/**
 * Entry point for the screen; it wires both view models to the stateless composables below, so all
 * behaviour changes belong in the lambdas passed here.
 */
@Composable
fun MobileDashboardScreen(
    viewModel: MobileDashboardViewModel,
    headerViewModel: DashboardHeaderViewModel,
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    // observeAsState yields null until the header LiveData emits, and MobileDashboardOffer renders
    // nothing for null. The banner therefore appears only after the first header value arrives.
    val dashboardHeaderState by headerViewModel.dashboardHeader.observeAsState()
    // This flow is separate from the header LiveData above: it feeds only the renewal dialog,
    // while the header value feeds the banner.
    val offerState by headerViewModel.offerState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // The flow is read from lazyLoader on every composition, so the collected flow follows
    // whatever lazyLoader currently holds.
    val state by viewModel.lazyLoader.value.collectAsState()
    val context = LocalContext.current
    // Keying remember on context rebuilds the navigator only when the context changes, not on
    // every recomposition.
    val headerNavigator = remember(context) { DashboardHeaderNavigator(context) }
    // Every event the header view model emits goes straight to the navigator, which turns header
    // actions into navigation.
    headerViewModel.eventFlow.retrieveAsEffect {
        headerNavigator.handleHeaderAction(it)
    }

    // Pull-to-refresh and retry both call fetchMobileDashboard, but with opposite flag pairs
    // (false, true) and (true, false). Keep each pair with its trigger when editing.
    MobileDashboardPullToRefresh(
        state = state,
        refreshing = isLoading,
        offerState = dashboardHeaderState,
        onRefresh = { viewModel.fetchMobileDashboard(false, true) },
        onRetryClicked = { viewModel.fetchMobileDashboard(true, false) },
        onDismissOfferClicked = { offer -> headerViewModel.updateOfferHeader(offer) },
        onOpenOfferClicked = { offer -> headerViewModel.onOpenOfferClicked(offer) },
        onBuyExtraClicked = { type -> viewModel.onUsageCardClick(type) },
        onCreditCardClicked = { creditStatus -> viewModel.onCreditCardClicked(creditStatus) },
        onActivateSimCardButtonClicked = { viewModel.openActivateSimCardDeeplink() },
        onSimCardButtonClicked = { viewModel.onSimCardButtonClicked() },
        onInvoicesClicked = { viewModel.onInvoicesClicked() },
        onContractClicked = { viewModel.onContractClicked() },
        onNewsItemClicked = { item -> viewModel.onNewsItemClicked(item) },
        featureFlags = featureFlags,
        modifier = r0_2.c(modifier)
            .nestedScroll(rememberNestedScrollConnection()),
    )

    // Emitted after the dashboard as a sibling. Confirming dismissal goes to
    // onConfirmOfferDismissal, and cancelling only calls hideOffer.
    DashboardRenewalOfferDialog(
        state = offerState,
        onConfirmOfferDismissal = { offer -> headerViewModel.onConfirmOfferDismissal(offer) },
        onCancelOfferDismissal = { headerViewModel.hideOffer() },
    )
}

/**
 * Wraps the dashboard in pull-to-refresh and renames callbacks on the way down. onBuyExtraClicked
 * (usage card type) becomes the layout's onUsageCardClick, and onCreditCardClicked (credit status)
 * becomes the layout's onBuyExtraClicked, so match callbacks by type, not by name.
 */
@Composable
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
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    // The refresh state is rebuilt from the refreshing flag, so the indicator follows the view
    // model's isLoading rather than the gesture alone.
    val pullRefreshState = rememberNestedPullToRefreshState(refreshing)
    PullToRefreshContainer(
        state = pullRefreshState,
        onRefresh = onRefresh,
        indicator = MobileDashboardComposables.indicatorLambda,
        defaults = PullToRefreshDefaults,
    ) {
        // The caller's modifier is applied here, inside the refresh container. The content lambda
        // runs with the loaded DashboardState, and onRetry is wired to the retry fetch.
        TypedStateContent(
            typedUIState = state,
            modifier = modifier,
            onRetry = onRetryClicked,
        ) { data ->
            MobileDashboardLayout(
                uiState = data,
                offer = offerState,
                onSimCardButtonClicked = onSimCardButtonClicked,
                onInvoicesClicked = onInvoicesClicked,
                onContractClicked = onContractClicked,
                onDismiss = onDismissOfferClicked,
                onOpenOffer = onOpenOfferClicked,
                onUsageCardClick = onBuyExtraClicked,
                onBuyExtraClicked = onCreditCardClicked,
                onNewsItemClicked = onNewsItemClicked,
                onActivateSimCardButtonClicked = onActivateSimCardButtonClicked,
                featureFlags = featureFlags,
            )
        }
    }
}

/**
 * Shows the offer banner for a DashboardOffer only; opening and dismissing pass the same offer
 * object back to the header view model.
 */
@Composable
fun MobileDashboardOffer(
    offer: DashboardNavigator?,
    onOpenOffer: (DashboardOffer) -> Unit,
    onDismissOffer: (DashboardOffer) -> Unit,
) {
    // The when covers DashboardOffer, EmptyDashboardHeader and null. An
    // EmptyDashboardHeader and a missing header both render nothing, so no gap or padding is left
    // above the usage content.
    when (offer) {
        is DashboardOffer -> {
            // The horizontal-plus-top padding overload comes from the imported project padding
            // extension, so the banner has no bottom inset.
            MobileDashboardOfferContent(
                offer = offer,
                onOfferClick = onOpenOffer,
                onDismissClick = onDismissOffer,
                modifier = Modifier
                    .padding(horizontal = Dimens.m, top = Dimens.m),
            )
        }

        is NoDashboardOffer,
        null,
        -> {}
    }
}

/**
 * Lays out one loaded dashboard state. The picker, banner and usage content share a single
 * vertical scroll, and state changes are crossfaded.
 */
@Composable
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
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    // The content reads uiModel, the crossfaded value, not uiState. During a fade the outgoing
    // frame keeps showing the old data while the banner and callbacks use the current ones.
    Crossfade(targetState = uiState, label = "") { uiModel ->
        Column(
            modifier = r0_2.c(modifier)
                .verticalScroll(rememberScrollState()),
        ) {
            // Fixed to the Mobile product, always enabled and visible, with asymmetric padding
            // (start m, top s, end xs).
            ProductPicker(
                productType = ProductType.Mobile,
                enabled = true,
                label = stringResource(R.string.product_picker_button_header_mobile),
                visible = true,
                modifier = modifier.padding(
                    start = Dimens.m,
                    top = Dimens.s,
                    end = Dimens.xs,
                ),
            )
            // The offer banner is emitted before the dashboard content, so it comes first inside
            // UnderAidContent. Animation is off for this block.
            UnderAidContent(
                enabled = true,
                animated = false,
                content = {
                    MobileDashboardOffer(
                        offer = offer,
                        onOpenOffer = onOpenOffer,
                        onDismissOffer = onDismiss,
                    )
                    MobileDashboardContent(
                        uiState = uiModel,
                        onUsageCardClick = onUsageCardClick,
                        onCreditCardClicked = onBuyExtraClicked,
                        onInvoicesClicked = onInvoicesClicked,
                        onContractClicked = onContractClicked,
                        onActivateSimCardButtonClicked = onActivateSimCardButtonClicked,
                        onNewsItemClicked = onNewsItemClicked,
                        onSimCardButtonClicked = onSimCardButtonClicked,
                        featureFlags = featureFlags,
                    )
                },
            )
        }
    }
}

/**
 * [MobileDashboardOffer] as compiled code calls it (MobileDashboardOfferLambda, the dashboard
 * body's lowered form): with the dismiss callback before the open one, the composer and its flags.
 */
fun MobileDashboardState(
    offer: DashboardNavigator?,
    onDismissOffer: (DashboardOffer) -> Unit,
    onOpenOffer: (DashboardOffer) -> Unit,
    composer: androidx.compose.runtime.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = androidx.compose.runtime.LoweredCalls.compose(composer) {
    // Named arguments map the dismiss-before-open parameter order back onto MobileDashboardOffer,
    // so the two callbacks cannot be crossed. The changed flags are not read.
    MobileDashboardOffer(offer = offer, onOpenOffer = onOpenOffer, onDismissOffer = onDismissOffer)
}
