/*
 * Drives the mobile subscription dashboard screen. fetchMobileDashboard collects the product
 * stream from observeDashboard and, through onDashboardEmit, writes a loading, error or built
 * dashboard into dashboardState, which the screen reads through lazyLoader. For each data emission
 * it sets analytics user properties, fetches news for the Active or Pending variant, and maps the
 * model into an ActiveDashboard or PendingDashboard. Click handlers turn user actions into
 * MobileAction events posted on events. The sim activation and call-minutes paths first fetch a
 * URL and report failure through deeplinkState.
 */
package nl.fennotec.app.presentation.dashboard.mobile

import androidx.compose.animation.core.u_2
import androidx.compose.ui.draw.k_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.android.mvvm.model.UIState
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.asDataFlow as flowOnIo
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.news.model.DashboardNewsType
import nl.fennotec.app.domain.product.mobile.ObserveMobileDashboard
import nl.fennotec.app.domain.product.mobile.model.MobileLimitType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobilePurchaseExtraType
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import mobile.MobileProductState
import dashboard2.CreditStatus
import dashboard2.DashboardState
import app.format.CurrencyFormatter
import app.event.EventChannelFlow
import app.event.EventStateFlow
import state.ComparisonState
import uistate.setSuccess as showData
import uistate.setError as showError
import uistate.setLoading as showLoading
import kotlinx.collections.immutable.ImmutableList as BankItemList
import kotlinx.collections.immutable.toImmutableList as toBankItemList
import nl.fennotec.app.domain.news.model.NewsItem
import settings.EnergyConfig
import logging.Logger
import tracking.MobileAnalytics
import deeplink.MobileDeeplinkRepository
import deeplink.SimCardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import app.news.NewsContent

class MobileDashboardViewModel(
    private val appSettings: EnergyConfig,
    private val observeDashboard: ObserveMobileDashboard,
    private val fetchDashboardNews: FetchDashboardNews,
    private val dashboardMapper: MobileDashboardMapper,
    private val mobileDeeplinkRepository: MobileDeeplinkRepository,
    private val analyticsTracker: HomeMobileScreen,
    private val mobileAnalytics: MobileAnalytics,
    private val simCardRepository: SimCardRepository,
) : ViewModel() {

    private val serialJob = SerialJobHolder(null)
    /**
     * Tracks whether an observation is in progress even when showLoading is false, so a silent
     * refresh can still be shown as busy while dashboardState keeps its old content.
     */
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    /**
     * Starts IDLE and is set to ERROR by onFetchMobileDeeplinkError when a deeplink fetch throws.
     */
    val deeplinkState = MutableStateFlow(UIState.IDLE)
    val deeplinkStateFlow = deeplinkState.asStateFlow()

    /**
     * Starts as Loading, so the screen shows loading until the first emission or error arrives.
     */
    private val dashboardState = MutableStateFlow<ComparisonState<DashboardState, Unit>>(ComparisonState.Loading)
    /**
     * The first read of the lazy value builds a MobilePmWebLoader with a reference to
     * fetchMobileDashboard and attaches it before handing out the read-only dashboard state, so
     * later reads reuse that one loader.
     */
    val lazyLoader = lazy {
        MobilePmWebLoader(this::fetchMobileDashboard).attachToLifecycle()
        dashboardState.asStateFlow()
    }

    val events = EventStateFlow<MobileAction>()
    val eventFlow = EventChannelFlow(events)

    /**
     * showLoading decides whether the screen is put back into Loading; isManualRefresh is passed
     * straight to observeDashboard.
     */
    fun fetchMobileDashboard(showLoading: Boolean, isManualRefresh: Boolean) {
        launchSerial(serialJob, Logger::error) {
            observeDashboard(isManualRefresh)
                .onStart {
                    loadingState.value = true
                    // Without showLoading the previous dashboard stays visible during the refresh.
                    if (showLoading) dashboardState.showLoading()
                }
                .catch {
                    Logger.logError(it, "Failed observe mobile dashboard data")
                    dashboardState.showError()
                    loadingState.value = false
                }
                .flowOnIo()
                .collectLatest {
                    // The busy flag clears on the first Data or Error emission; a Loading emission
                    // leaves it set.
                    if (it !is StatefulData.Loading) {
                        loadingState.value = false
                    }
                    onDashboardEmit(it, showLoading)
                }
        }
    }

    private suspend fun onDashboardEmit(
        state: StatefulData<MobileProductState>,
        showLoading: Boolean
    ) {
        when (state) {
            is StatefulData.Loading -> {
                if (showLoading) dashboardState.showLoading()
            }

            is StatefulData.Data -> {
                val model = state.data
                // These user properties are set before the news fetch, so they are recorded even
                // if that fetch later throws.
                val contractStatus = model.activeProduct.subscriptionStatus.name
                mobileAnalytics.analytics.setUserProperty("Mobile_Contract_State", contractStatus)
                // Pending states have no usages, so every usage-based property below falls back to
                // its "Null" or null-type value.
                val usage = (model as? MobileProductState.Active)?.usages
                mobileAnalytics.analytics.setUserProperty("BM_Data_Type", mobileAnalytics.limitTypeName(usage?.data?.mainBundleLimitType))
                // The limit is divided by 1024 and truncated, for example 5120 gives "5" and 5500
                // gives "5"; a missing bundle or limit gives the literal "Null".
                val dataLimit = usage?.data?.mainBundle?.limit?.let { data -> (data / 1024).toInt() }?.toString() ?: "Null"
                mobileAnalytics.analytics.setUserProperty("BM_Data_Limit", dataLimit)
                mobileAnalytics.analytics.setUserProperty("BM_Cellular_Type", mobileAnalytics.limitTypeName(usage?.cellular?.mainBundleLimitType))
                val cellularLimit = usage?.cellular?.mainBundle?.limit?.toString() ?: "Null"
                mobileAnalytics.analytics.setUserProperty("BM_Cellular_Limit", cellularLimit)
                val newsType = when (model) {
                    is MobileProductState.Active -> DashboardNewsType.Mobile
                    is MobileProductState.Pending -> DashboardNewsType.MobilePending
                }
                // The news variant follows the product state, so Active and Pending dashboards can
                // show different news.
                val news = fetchDashboardNews.fetch(newsType).toBankItemList()
                dashboardState.showData(
                    when (model) {
                        is MobileProductState.Active -> model.toActiveDashboard(news)
                        is MobileProductState.Pending -> model.toPendingDashboard(news)
                    }
                )
            }

            is StatefulData.Error -> dashboardState.showError()
        }
    }

    private fun MobileProductState.Active.toActiveDashboard(
        news: BankItemList<NewsItem>,
    ): DashboardState.ActiveDashboard {
        // Each usage card is built only when that usage exists; a missing one stays null in the
        // dashboard.
        val dataModel = usages.data?.let { model ->
            dashboardMapper.mapDashboard(model, MobileUsageCardType.INTERNET)
        }
        val cellularModel = usages.cellular?.let { model ->
            dashboardMapper.mapDashboard(model, MobileUsageCardType.CELLULAR)
        }
        val created = dashboardMapper.texts.resourceAt(usages.daysUntilNewBundle)
        val credit = usages.credit?.let { credit ->
            val amount = CurrencyFormatter.formatCurrency(credit.amount)
            // The checks run in order, so a credit that passes u_2.h is reported as Unavailable
            // even when isSufficient is true, still carrying its formatted amount.
            when {
                u_2.h(credit.amount) -> {
                    CreditStatus.Unavailable(amount)
                }

                credit.isSufficient -> {
                    CreditStatus.Sufficient(amount)
                }

                else -> {
                    CreditStatus.Insufficient(amount)
                }
            }
        } ?: CreditStatus.Unavailable(null)

        return DashboardState.ActiveDashboard(
            model = this,
            news = news,
            dataUsage = dataModel,
            cellularUsage = cellularModel,
            daysUntilNewBundle = created,
            credit = credit
        )
    }

    private fun MobileProductState.Pending.toPendingDashboard(
        news: BankItemList<NewsItem>
    ) = DashboardState.PendingDashboard(
        model = this,
        news = news
    )

    fun openActivateSimCardDeeplink() {
        // When the setting is on, the app opens its own activation flow; otherwise it fetches an
        // activation URL and opens that.
        if (appSettings.isActivateSimCardEnabled) {
            events.post(MobileAction.OpenActivateSimCard)
        } else {
            viewModelScope.launchCatching(::onFetchMobileDeeplinkError) {
                k_2.d(deeplinkState)
                // If this fetch throws, k_2.e and the event are skipped and
                // onFetchMobileDeeplinkError sets deeplinkState to ERROR.
                val url = simCardRepository.dataSource.fetchActivationDeeplink()
                k_2.e(deeplinkState)
                events.post(MobileAction.OpenUrl(url))
            }
        }
    }

    private fun onFetchMobileDeeplinkError(throwable: Throwable) {
        Logger.error(throwable)
        deeplinkState.value = UIState.ERROR
    }

    fun onUsageCardClick(type: MobileUsageCardType) {
        // Reads the last shown dashboard, so before data loads or for a Pending product every
        // value below is null.
        val model = dashboardState.value.data?.model as? MobileProductState.Active
        val usage = model?.usages
        val dataModel = usage?.data
        val canPurchaseExtra = dataModel?.canPurchaseExtra
        when (type) {
            MobileUsageCardType.INTERNET -> {
                // Both Nl and NlEu purchase types count as Dutch purchases here.
                val isNlPurchaseType = canPurchaseExtra == MobilePurchaseExtraType.NlEu || canPurchaseExtra == MobilePurchaseExtraType.Nl
                analyticsTracker.navigation.trackEvent(emptyMap(), "dashboard_mobile_extradata_click")
                // Only an unlimited-daily data bundle with a Dutch purchase type opens SMS. Every
                // other case, including no data, opens the extra-data purchase with
                // daysUntilNewBundle, which is null when usage is missing.
                if (dataModel?.mainBundleLimitType == MobileLimitType.UnlimitedDaily && isNlPurchaseType) {
                    events.post(MobileAction.OpenSms())
                } else {
                    events.post(MobileAction.OpenBuyExtraData(usage?.daysUntilNewBundle))
                }
            }

            MobileUsageCardType.CELLULAR -> {
                analyticsTracker.navigation.trackEvent(emptyMap(), "dashboard_mobile_extramin_click")
                // Uses the same error handler as the activation deeplink, so a failed fetch also
                // ends in deeplinkState ERROR.
                viewModelScope.launchCatching(::onFetchMobileDeeplinkError) {
                    k_2.d(deeplinkState)
                    val url = mobileDeeplinkRepository.dataSource.fetchMobileDeeplink()
                    k_2.e(deeplinkState)
                    events.post(MobileAction.OpenUrl(url))
                }
            }
        }
    }

    /** The credit card opens the purchase of extra credit, with the amount the card shows. */
    fun onCreditCardClicked(creditStatus: CreditStatus) {
        // For an Unavailable status built without credit, the amount passed on is null.
        events.post(MobileAction.OpenBuyExtraCredit(creditStatus.amount))
    }

    fun onSimCardButtonClicked() {
        events.post(MobileAction.OpenSimCardScreen)
    }

    fun onInvoicesClicked() {
        events.post(MobileAction.OpenInvoicesScreen)
    }

    fun onContractClicked() {
        events.post(MobileAction.OpenContractScreen)
    }

    /** A news item opens its link: an outside URL, an app content page, or its inline details. */
    fun onNewsItemClicked(newsItem: NewsItem) {
        when (val link = newsItem.link) {
            is NewsContent.ExternalLink -> events.post(MobileAction.OpenUrl(link.url))
            is NewsContent.InternalLink -> link.pageId?.let { events.post(MobileAction.OpenContentPage(it)) }
            is NewsContent.Details -> events.post(MobileAction.OpenNewsDetail(link.details))
            // A news item with no link does nothing when clicked.
            null -> Unit
        }
    }
}
