/*
 * Renders the all-in-one product dashboard in Compose and turns the view models' one-off events
 * into navigation. AllInOneDashboardScreen collects state from AllInOneDashboardViewModel and
 * DashboardHeaderViewModel, and passes every user click back to them as callbacks. It reacts to
 * the events they emit by starting activities, or by navigating through the hosting fragment's nav
 * controller. The composables nest as Screen, then Refreshable for pull-to-refresh, then
 * TypedStateContent for the typed state and retry, then Crossfade, then AllInOneDashboardContent,
 * and each level only forwards callbacks downward. The renewal offer dialog sits beside the
 * dashboard and is driven by the header view model's offer state.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import nl.fennotec.app.R
import nl.fennotec.app.crosssell.CrossSellActivity
import nl.fennotec.app.dashboard.allinone.internet.InternetDetailsActivity
import nl.fennotec.app.dashboard.allinone.tv.TvDetailsActivity
import nl.fennotec.app.dashboard.allinone.tv.packages.TvPackagesActivity
import nl.fennotec.app.dashboard.allinone.voip.VoipDetailsActivity
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.dashboard.composable.DashboardRenewalOfferDialog
import nl.fennotec.app.dashboard.composable.OfferContent
import nl.fennotec.app.dashboard.navigation.ActionDashboardToNewsDetails
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.extension.withPadding
import nl.fennotec.app.generic.compose.pullrefresh.PullToRefresh
import nl.fennotec.app.generic.compose.pullrefresh.indicatorSize
import nl.fennotec.app.generic.compose.pullrefresh.rememberPullToRefreshState
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.more.contract.ContractListActivity
import nl.fennotec.app.more.invoice.InvoiceListActivity
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardAction
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import offers.NoDashboardOffer as DashboardEmptyOffer
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer as DashboardOfferHeaderUIModel
import nl.fennotec.app.support.chatbot.ChatBotActivity
import compose.Dimens
import content.UnderAidContent
import app.navigation2.DashboardHeaderNavigator
import state.ComparisonState

/**
 * Draws the offer card only when offerState is a DashboardOfferHeaderUIModel, so callers can pass
 * the header state through without checking it first.
 */
@Composable
fun DashboardContent(
    offerState: DashboardNavigator?,
    onOpenOffer: (DashboardOfferHeaderUIModel) -> Unit,
    onDismissOffer: (DashboardOfferHeaderUIModel) -> Unit
) {
    // DashboardEmptyOffer and null both map to Unit, so nothing is emitted and no padding is
    // taken. The default padding applies only around a real offer.
    when (offerState) {
        is DashboardEmptyOffer, null -> Unit
        is DashboardOfferHeaderUIModel -> OfferContent(
            offer = offerState,
            onOpenOfferClick = onOpenOffer,
            onDismissOfferClick = onDismissOffer,
            modifier = Modifier.withPadding(Dimens.defaultPadding, Dimens.defaultPadding)
        )
    }
}

/**
 * Navigation goes through navigator.fragment, meaning its context and its NavController, rather
 * than LocalContext. That is why the screen needs the fragment holder as well as the two view
 * models.
 */
@Composable
fun AllInOneDashboardScreen(
    navigator: AllInOneDashboardFragmentHolder,
    viewModel: AllInOneDashboardViewModel,
    headerViewModel: DashboardHeaderViewModel,
    modifier: Modifier = Modifier
) {
    // StateFlow of the typed dashboard state; the whole content tree below is driven by this
    // value.
    val state by viewModel.dashboard.collectAsState()
    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // pageHeaderOffer is nullable further down.
    val dashboardHeaderOffers by headerViewModel.dashboardHeader.observeAsState()
    // Drives only DashboardRenewalOfferDialog at the bottom of this function; it is separate from
    // the header offers above.
    val renewalOfferState by headerViewModel.offerState.collectAsState()
    // Passed to rememberPullToRefreshState, so the indicator follows the view model's refreshing
    // flag and not the gesture alone.
    val isRefreshing by viewModel.refreshing.collectAsState()

    // Each AllInOneDashboardAction is handled once here, and each branch maps one action to one
    // destination.
    viewModel.events.retrieveAsEffect {
        when (it) {
            is AllInOneDashboardAction.OpenContracts -> {
                // Every branch that uses context goes through ?.let. If the fragment has no
                // context at that moment, the event does nothing.
                navigator.fragment.context?.let { context ->
                    context.startActivity(ContractListActivity.createIntent(context, ProductType.AllInOne))
                }
            }
            is AllInOneDashboardAction.OpenCrossSellOffer -> {
                // The offer carried by the event is handed unchanged to CrossSellActivity.
                navigator.fragment.context?.let { context -> CrossSellActivity.start(context, it.offer) }
            }
            // Opens the given URL
            is AllInOneDashboardAction.OpenUrl -> navigator.fragment.context?.let { context ->
                k_2.s(context, it.url)
            }
            is AllInOneDashboardAction.OpenInternetDetails -> navigator.fragment.context?.let { context ->
                InternetDetailsActivity.start(context, it.model)
            }
            is AllInOneDashboardAction.OpenTvDetails -> navigator.fragment.context?.let { context ->
                TvDetailsActivity.start(context)
            }
            is AllInOneDashboardAction.OpenVoipDetails -> navigator.fragment.context?.let { context ->
                VoipDetailsActivity.start(context)
            }
            is AllInOneDashboardAction.OpenContractDetails -> {
                // Opens the same contract list, scoped to ProductType.AllInOne, as the
                // OpenContracts branch above.
                navigator.fragment.context?.let { context ->
                    context.startActivity(ContractListActivity.createIntent(context, ProductType.AllInOne))
                }
            }
            is AllInOneDashboardAction.OpenInvoicesDetails -> {
                // The invoice list is scoped to ProductType.AllInOne, like the contract list.
                navigator.fragment.context?.let { context ->
                    context.startActivity(InvoiceListActivity.createIntent(context, ProductType.AllInOne))
                }
            }

            is AllInOneDashboardAction.OpenContentPage -> navigator.fragment.context?.let { context ->
                context.startActivity(ContentPageActivity.IntentFactory.createIntent(context, it.pageId))
            }

            is AllInOneDashboardAction.OpenNewsItemDetail -> {
                // This is the only branch that builds a navigation action from the event payload.
                // All other branches start an activity.
                val action = ActionDashboardToNewsDetails(it.detail)
                // findNavController requires the fragment to be hosted in a NavHost; it navigates
                // inside the current graph instead of opening a new activity.
                navigator.fragment.findNavController().navigate(action)
            }

            is AllInOneDashboardAction.OpenChatBot -> navigator.fragment.context?.let { context ->
                context.startActivity(ChatBotActivity.ChatBotIntents.createIntent(context, it.topic))
            }

            // Matched without is, so this action is compared as a single object instance. Inside
            // let, it is the context and no longer the event.
            AllInOneDashboardAction.OpenTvPackagesDetails -> navigator.fragment.context?.let {
                TvPackagesActivity.start(it)
            }

            // Same pattern as the TV packages branch: an object action with no payload, and it
            // bound to the context.
            AllInOneDashboardAction.OpenVoipPackagesDetails -> navigator.fragment.context?.let {
                VoipPackagesActivity.start(it)
            }
        }
    }

    // Header events use the composition's LocalContext, while dashboard events use the fragment's
    // context.
    val context = LocalContext.current
    // Keyed on context, so the same DashboardHeaderNavigator is reused across recompositions and
    // rebuilt only when the context instance changes.
    val headerNavigator = remember(context) { DashboardHeaderNavigator(context) }
    // Header view model events are routed through headerNavigator.handle, separate from the
    // dashboard events handled above.
    headerViewModel.eventFlow.retrieveAsEffect(block = headerNavigator::handle)

    // Every callback only forwards to a view model method, and any resulting navigation comes back
    // later through events. The nested-scroll interop connection lets this Compose scroll
    // cooperate with a View-based scrolling parent.
    AllInOneDashboardRefreshable(
        state = state,
        pageHeaderOffer = dashboardHeaderOffers,
        isRefreshing = isRefreshing,
        onRefresh = {
            viewModel.onRefresh()
        },
        onRetryClick = { viewModel.onClickRetry() },
        onInternetCardClick = {
            viewModel.onClickInternetCard(it)
        },
        onTvCardClicked = {
            viewModel.onClickTvCard()
        },
        onVoipCardClicked = {
            viewModel.onClickVoipCard()
        },
        onInvoicesCardClicked = {
            viewModel.onClickInvoicesCard()
        },
        onContractCardClicked = {
            viewModel.onClickContractCard()
        },
        onPromotionCardClicked = { viewModel.onClickPromotionCard(it) },
        onSupportCardClicked = {
            viewModel.onClickSupportCard()
        },
        onClosedDashboardOfferClicked = { viewModel.onClickClosedDashboardOffer() },
        onCancelledDashboardContractsClicked = {
            viewModel.onClickCancelledDashboardContracts()
        },
        onNewsItemClicked = {
            viewModel.onClickNewsItem(it)
        },
        onClosedDashboardSupportClicked = {
            viewModel.onClickClosedDashboardSupport()
        },
        onDismissOfferClick = { offer -> headerViewModel.updateOfferHeader(offer) },
        onOpenOfferClick = { offer ->
            headerViewModel.onOpenOfferClicked(offer)
        },
        onClickInstallationSupport = {
            viewModel.onClickInstallationSupportCard()
        },
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
    )

    // Whether the dialog shows depends solely on renewalOfferState. Confirm goes to
    // onConfirmOfferDismissal, and cancel calls hideOffer.
    DashboardRenewalOfferDialog(
        state = renewalOfferState,
        onConfirmOfferDismissal = headerViewModel::onConfirmOfferDismissal,
        onCancelOfferDismissal = { headerViewModel.hideOffer() }
    )
}

/**
 * A stateless layer holding no view model reference, so it can be driven with any ComparisonState.
 * Thanks to the out projection, any subtype of AllInOneDashboardUIModel is accepted.
 */
@Composable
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
    onDismissOfferClick: (DashboardOfferHeaderUIModel) -> Unit,
    onOpenOfferClick: (DashboardOfferHeaderUIModel) -> Unit,
    onClickInstallationSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on isRefreshing, so the indicator updates when the view model flips its refreshing
    // flag after onRefresh.
    val pullToRefreshState = rememberPullToRefreshState(isRefreshing)
    // indicatorPadding uses indicatorSize to leave room for refreshIndicator above the content;
    // onRefresh only signals the view model.
    PullToRefresh(
        state = pullToRefreshState,
        onRefresh = onRefresh,
        indicator = refreshIndicator,
        indicatorPadding = indicatorSize,
        content = {
            TypedStateContent(
                state = state,
                modifier = modifier,
                onRetryClick = onRetryClick,
                content = { uiModel ->
                    AllInOneDashboardCrossfade(
                        uiModel = uiModel,
                        pageHeaderOffer = pageHeaderOffer,
                        onClickCancelledDashboardContracts = onCancelledDashboardContractsClicked,
                        onClickAllInOneInternetDetails = onInternetCardClick,
                        onClickPromotionCard = onPromotionCardClicked,
                        onClickAllInOneTvDetails = onTvCardClicked,
                        onClickAllInOneVoipDetails = onVoipCardClicked,
                        onClickClosedDashboardOffer = onClosedDashboardOfferClicked,
                        onClickNewsItemCard = onNewsItemClicked,
                        onClickItAssistance = onSupportCardClicked,
                        onClickCancelledDashboardSupport = onClosedDashboardSupportClicked,
                        onClickInvoicesDetails = onInvoicesCardClicked,
                        onClickContractDetails = onContractCardClicked,
                        onDismissOfferClick = onDismissOfferClick,
                        onOpenOfferClick = onOpenOfferClick,
                        onClickInstallationAssistance = onClickInstallationSupport
                    )
                }
            )
        }
    )
}

/**
 * Crossfade compares targetState by equality. A refresh that yields an equal uiModel causes no
 * transition, while a different model fades from the old layout to the new one.
 */
@Composable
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
    onDismissOfferClick: (DashboardOfferHeaderUIModel) -> Unit,
    onOpenOfferClick: (DashboardOfferHeaderUIModel) -> Unit,
    onClickInstallationAssistance: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda parameter uiModel shadows the function parameter on purpose. During the fade, the
    // outgoing layout renders its own older model instead of the new one.
    Crossfade(
        targetState = uiModel,
        label = ""
    ) { uiModel ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The picker is fixed to ProductType.AllInOne with enabled and visible hard-set to
            // true, so it shows for every dashboard model.
            ProductPicker(
                productType = ProductType.AllInOne,
                enabled = true,
                label = stringResource(id = R.string.product_picker_button_header_all_in_one),
                visible = true,
                modifier = modifier
                    .padding(
                        start = Dimens.defaultPadding,
                        top = Dimens.topPadding,
                        end = Dimens.endPadding
                    )
            )
            UnderAidContent(question = true, expanded = false) {
                // Every click callback and the header offer reach AllInOneDashboardContent
                // unchanged. The cards it renders follow from the shadowed uiModel.
                AllInOneDashboardContent(
                    pageHeaderOffer = pageHeaderOffer,
                    onDismissOfferClick = onDismissOfferClick,
                    onOpenOfferClick = onOpenOfferClick,
                    uiModel = uiModel,
                    onClickAllInOneInternetDetails = onClickAllInOneInternetDetails,
                    onClickAllInOneTvDetails = onClickAllInOneTvDetails,
                    onClickPromotionCard = onClickPromotionCard,
                    onClickAllInOneVoipDetails = onClickAllInOneVoipDetails,
                    onClickInvoicesDetails = onClickInvoicesDetails,
                    onClickContractDetails = onClickContractDetails,
                    onClickItAssistance = onClickItAssistance,
                    onClickCancelledDashboardContracts = onClickCancelledDashboardContracts,
                    onClickClosedDashboardOffer = onClickClosedDashboardOffer,
                    onClickCancelledDashboardSupport = onClickCancelledDashboardSupport,
                    onClickNewsItemCard = onClickNewsItemCard,
                    onClickInstallationAssistance = onClickInstallationAssistance
                )
            }
        }
    }
}
