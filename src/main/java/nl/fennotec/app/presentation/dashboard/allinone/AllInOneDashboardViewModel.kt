/*
 * Backs an all-in-one dashboard screen: it observes the dashboard data, turns each emitted
 * dashboard into one of four UI models and publishes it through a comparison state, and turns the
 * user's taps into one-shot navigation actions. Data goes from observeDashboard through
 * fetchDashboard's collector into onDashboardDataEmit, which fetches news, builds the model, sets
 * the success state and then records tracking user properties. Three small state flows run beside
 * the dashboard: the pull-to-refresh flag, the closed-dashboard offer request and the promotion
 * deeplink request. Each has its own Loading, Content and Error cycle, set from the job that owns
 * it.
 */
package nl.fennotec.app.presentation.dashboard.allinone

import app.dashboard.DashboardState
import androidx.compose.animation.core.v0
import androidx.compose.ui.text.style.g_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.news.NewsContent
import app.format.CurrencyFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import app.locale.LocaleUtil as AppLocales
import nl.fennotec.app.domain.crosssell.FetchAllInOneCrossSellOffer
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.news.model.DashboardNewsType
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.ObserveAllInOneDashboard
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.CostsDetailsCard as CostItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import org.joda.time.Days
import org.joda.time.LocalDate
import timber.log.Timber
import tracking.EnergyContractTracker
import uistate.UiState
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess

class AllInOneDashboardViewModel(
    private val content: AllInOneContent,
    private val observeDashboard: ObserveAllInOneDashboard,
    private val crossSellUseCase: FetchAllInOneCrossSellOffer,
    private val fetchDashboardNews: FetchDashboardNews,
    private val allInOneProductUseCase: AllInOneRepository,
    private val analytics: AllInOneDashboardAnalytics,
    private val contractTracker: EnergyContractTracker,
) : ViewModel() {

    var initialLoad = true
    /**
     * Click handlers post one-shot actions here; the screen reads them only through events, which
     * wraps this private stream.
     */
    private val mutableEvents = EventStateFlow<AllInOneDashboardAction>()
    val events = EventChannelFlow(mutableEvents)

    /**
     * Starts as Content, is Loading while the cross-sell offer is fetched, and ends as Content
     * after the action is posted, or as Error if the fetch fails.
     */
    private val closedOfferState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Content)
    val closedOffer: StateFlow<UiState> = closedOfferState.asStateFlow()

    /**
     * Follows the same Loading, Content and Error cycle as closedOfferState, but for the deeplink
     * fetched by the TV and voip promotion cards.
     */
    private val deeplinkState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Content)
    val deeplink: StateFlow<UiState> = deeplinkState.asStateFlow()

    /**
     * Starts as Loading, so the screen shows the loading state before the fetch started in init
     * has emitted anything.
     */
    private val dashboardUiState = MutableStateFlow<ComparisonState<AllInOneDashboardUIModel, Unit>>(ComparisonState.Loading)

    val dashboard: StateFlow<ComparisonState<AllInOneDashboardUIModel, Unit>> by lazy { dashboardUiState.asStateFlow() }

    /**
     * True only while a pull-to-refresh fetch runs; a normal load or a retry shows progress
     * through dashboardUiState instead.
     */
    private val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    /**
     * Dashboard fetches all go through fetchJob and closed-offer requests through closedOfferJob,
     * so launchSerial handles each kind of request apart from the other.
     */
    private val fetchJob = SerialJobHolder(null)
    private val closedOfferJob = SerialJobHolder(null)

    init {
        // The first load shows the loading state; the screen fetches again on each later resume.
        fetchDashboard(isRefresh = false, showLoading = true)
    }

    /**
     * isRefresh decides whether progress shows as the refresh spinner or as the Loading state.
     * showLoading only matters when isRefresh is false; when both are false, the fetch runs
     * silently and keeps the current content on screen until new data arrives.
     */
    fun fetchDashboard(
        isRefresh: Boolean,
        showLoading: Boolean,
    ) {
        // Errors that reach the launched job itself are only logged; the flow's own errors go
        // through catch below.
        launchSerial(
            fetchJob,
            { Timber.e(it) },
        ) {
            // The refresh flag is passed on to the use case, so a pull-to-refresh can ask it for
            // fresh data.
            observeDashboard(isRefresh)
                .onStart {
                    // isRefresh wins when both flags are true: the spinner shows and the current
                    // content stays.
                    if (isRefresh) {
                        refreshingState.value = true
                    } else if (showLoading) {
                        dashboardUiState.setLoading()
                    }
                }
                .catch { throwable ->
                    Timber.e(throwable, "Failed to fetch all in one dashboard")
                    // Clears the spinner as well, so a failed refresh does not leave the indicator
                    // spinning.
                    refreshingState.value = false
                    dashboardUiState.setError()
                }
                .collectLatest { data ->
                    val isLoading = data is StatefulData.Loading
                    // Any Data or Error emission stops the spinner, even one that a refresh did
                    // not start.
                    if (!isLoading) refreshingState.value = false

                    when (data) {
                        is StatefulData.Data -> {
                            // onDashboardDataEmit suspends while it fetches news, and
                            // collectLatest cancels it when a newer emission arrives, so only the
                            // latest dashboard reaches the UI state. The flow's catch covers only
                            // the upstream flow, so a failure inside this block does not go
                            // through it.
                            onDashboardDataEmit(data.data)
                        }

                        is StatefulData.Error -> {
                            dashboardUiState.setError()
                        }

                        is StatefulData.Loading -> {
                            // A Loading emitted in the middle of the stream follows isRefresh
                            // only. A silent fetch, with both flags false, still switches the
                            // screen to the Loading state here.
                            if (isRefresh) {
                                refreshingState.value = true
                            } else {
                                dashboardUiState.setLoading()
                            }
                        }
                    }
                }
        }
    }

    /**
     * A refresh keeps the current content and shows only the spinner.
     */
    fun onRefresh() = fetchDashboard(isRefresh = true, showLoading = false)

    /**
     * A retry replaces the error screen with the full Loading state.
     */
    fun onClickRetry() = fetchDashboard(isRefresh = false, showLoading = true)

    fun onClickInternetCard(card: InternetDetailsCard) =
        mutableEvents.post(AllInOneDashboardAction.OpenInternetDetails(card))

    fun onClickTvCard() = mutableEvents.post(AllInOneDashboardAction.OpenTvDetails)

    fun onClickVoipCard() = mutableEvents.post(AllInOneDashboardAction.OpenVoipDetails)

    fun onClickInvoicesCard() = mutableEvents.post(AllInOneDashboardAction.OpenInvoicesDetails)

    fun onClickContractCard() = mutableEvents.post(AllInOneDashboardAction.OpenContractDetails)

    fun onClickCancelledDashboardContracts() = mutableEvents.post(AllInOneDashboardAction.OpenContracts)

    /** "Hulp bij je internet": the chat bot on the internet topic. */
    fun onClickSupportCard() = mutableEvents.post(AllInOneDashboardAction.OpenChatBot("internet"))

    /** The customer service link of a cancelled or closed dashboard: the chat bot without a topic. */
    fun onClickClosedDashboardSupport() = mutableEvents.post(AllInOneDashboardAction.OpenChatBot(null))

    /** Help with installing a product that is not yet active: the chat bot on the installation topic. */
    fun onClickInstallationSupportCard() = mutableEvents.post(AllInOneDashboardAction.OpenChatBot("installation"))

    /** A news item opens what its link points at; an item without a link opens nothing. */
    fun onClickNewsItem(item: NewsItem) {
        // An internal link whose pageId is null posts nothing, just as an item without a link
        // does.
        when (val link = item.link) {
            is NewsContent.ExternalLink -> mutableEvents.post(AllInOneDashboardAction.OpenUrl(link.url))
            is NewsContent.InternalLink -> link.pageId?.let { mutableEvents.post(AllInOneDashboardAction.OpenContentPage(it)) }
            is NewsContent.Details -> mutableEvents.post(AllInOneDashboardAction.OpenNewsItemDetail(link.details))
            null -> Unit
        }
    }

    /**
     * Sets Loading, waits for the offer and posts it, then sets Content. If the use case throws,
     * the Content step is skipped and onOfferError sets Error instead.
     */
    fun onClickClosedDashboardOffer() {
        launchSerial(
            closedOfferJob,
            ::onOfferError,
        ) {
            closedOfferState.value = UiState.Loading

            crossSellUseCase().let {
                mutableEvents.post(AllInOneDashboardAction.OpenCrossSellOffer(it))
            }

            closedOfferState.value = UiState.Content
        }
    }

    private fun onOfferError(throwable: Throwable) {
        Timber.e(throwable)
        closedOfferState.value = UiState.Error
    }

    fun onClickPromotionCard(type: AllInOnePromotionCard) {
        // with(analytics) brings its tracker into scope. Each card sends its own event name before
        // it acts.
        with(analytics) {
            when (type) {
                AllInOnePromotionCard.Tv -> {
                    tracker.trackEvent("ba_dashboard_order_tv", null, null)
                    // The TV and voip cards fetch the same deeplink through openDeeplink; the
                    // package cards navigate straight away without a network call.
                    openDeeplink { allInOneProductUseCase.source.fetchAllInOneDeeplink() }
                }

                AllInOnePromotionCard.Voip -> {
                    tracker.trackEvent("ba_dashboard_order_voip", null, null)
                    openDeeplink { allInOneProductUseCase.source.fetchAllInOneDeeplink() }
                }

                AllInOnePromotionCard.TvPackages -> {
                    tracker.trackEvent("ba_dashboard_order_tv_packs", null, null)
                    mutableEvents.post(AllInOneDashboardAction.OpenTvPackagesDetails)
                }

                AllInOnePromotionCard.VoipPackages -> {
                    tracker.trackEvent("ba_dashboard_order_voip_packs", null, null)
                    mutableEvents.post(AllInOneDashboardAction.OpenVoipPackagesDetails)
                }
            }
        }
    }

    /**
     * Chooses the news type from the product status, with Active giving AllInOne and any other
     * value giving AllInOnePending. It then builds the UI model for the dashboard's subtype,
     * publishes it, and only after that sets the tracking user properties.
     */
    suspend fun onDashboardDataEmit(dashboard: DashboardState) {
        val news = fetchDashboardNews.fetch(
            when (dashboard.activeProduct.status) {
                AllInOneProduct.Status.Active -> {
                    DashboardNewsType.AllInOne
                }
                else -> {
                    DashboardNewsType.AllInOnePending
                }
            },
        )

        val strings = content.content
        val uiModel = when (dashboard) {
            is DashboardState.ActiveDashboard -> {
                val details = dashboard.details
                // This is null when there is no TV subscription or it has no package list, and
                // empty when packages exist but none is active. Only the empty case offers
                // TvPackages further down.
                val activeTvPackages = details.tv?.packages?.filter { it.isActive }
                val voip = details.voip
                val activeVoipPackages = voip.packages?.filter { it.isActive }
                val internet = details.internet
                // A download speed of 500, for example, becomes "500 Mbit/s"; the upload text is
                // built the same way.
                val internetCard = ActiveDashboardUIModel.InternetDetailsCard(
                    "${internet.maxDownloadSpeed} Mbit/s",
                    "${internet.maxUploadSpeed} Mbit/s",
                )

                val tv = details.tv
                // Without a TV subscription there is no TV card. A missing receiver amount shows
                // as "0", and the recording text is the "on" string only when the base TV package
                // exists and is active.
                val tvCard = tv?.let { subscription ->
                    ActiveDashboardUIModel.TvDetailsCard(
                        activeTvPackages?.let { g_2.h(it.size) }?.toString(),
                        (subscription.receiverInfo?.currentAmount ?: 0).toString(),
                        if (subscription.findBaseTvPackage()?.isActive == true) {
                            strings.tvRecordingOn
                        } else {
                            strings.tvRecordingOff
                        },
                    )
                }

                val voipPackage = voip.mainPackage
                // The voip card exists only when the main voip package exists and is active, which
                // is the same rule that hasVoip uses.
                val voipCard = voipPackage?.takeIf { it.isActive }?.let {
                    ActiveDashboardUIModel.VoipDetailsCard(
                        activeVoipPackages?.let { packages -> g_2.h(packages.size) }?.toString(),
                    )
                }

                // The cost overview is only shown when it has more than two rows
                val costs = buildList<CostItem> {
                    // The total row is always first and is the only row built with true as its
                    // third argument. With only the internet cost beside it, the list has 2 rows
                    // and costs becomes null; one more row, such as a TV basic cost, makes 3 rows
                    // and the list is kept.
                    add(
                        CostItem(
                            strings.costsTotal,
                            CurrencyFormatter.formatCents(details.totalPrice()),
                            true,
                        ),
                    )
                    // Each optional row is added only when v0.i returns a non-null value for its
                    // amount, and that value is converted to Long before it is formatted as cents.
                    v0.i(internet.costsCents)?.let {
                        add(
                            CostItem(
                                strings.costsInternet,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    v0.i(internet.oneTimeBundlesTotal)?.let {
                        add(
                            CostItem(
                                strings.costsInternetExtra,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    // TV rows are skipped when there is no TV subscription or when the field
                    // itself is null.
                    tv?.basicCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.costsTv,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    tv?.extraCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.tvExtra,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    tv?.otherCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.tvOther,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    voip.basicCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.costsVoip,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    voip.otherCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.voipExtra,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                    voip.bundleCostsCents?.let { v0.i(it) }?.let {
                        add(
                            CostItem(
                                strings.voipBundles,
                                CurrencyFormatter.formatCents(it.toLong()),
                                false,
                            ),
                        )
                    }
                }.takeIf { it.size > 2 }?.toImmutableList()

                // hasTv counts any TV subscription, while hasVoip needs an active main package, so
                // an inactive voip package still gets the Voip promotion.
                val hasVoip = voipPackage?.isActive ?: false
                val hasTv = tv != null
                // For example, TV with an empty active package list and no active voip gives
                // [TvPackages, Voip]; a package list that is null never offers the packages card.
                val promotions = buildList<AllInOnePromotionCard> {
                    if (!hasTv) add(AllInOnePromotionCard.Tv)
                    if (activeTvPackages?.isEmpty() == true && hasTv) add(AllInOnePromotionCard.TvPackages)
                    if (!hasVoip) add(AllInOnePromotionCard.Voip)
                    if (activeVoipPackages?.isEmpty() == true && hasVoip) add(AllInOnePromotionCard.VoipPackages)
                }.toImmutableList()

                // The raw dashboard goes into the model next to the cards built from it.
                ActiveDashboardUIModel(
                    dashboard,
                    news.toImmutableList(),
                    internetCard,
                    tvCard,
                    voipCard,
                    costs,
                    promotions,
                )
            }

            is DashboardState.CancelledDashboard -> {
                // For street "Main", number 12, extension "A", zip code "1234AB" and city "Town",
                // the text is "Main 12-A, 1234 AB Town". A null or empty extension leaves the
                // number bare, and a zip code that already has a space ends up with two.
                val address = dashboard.activeProduct.address
                val addition = address.houseNumberExtension
                val houseNumber = if (!addition.isNullOrEmpty()) {
                    "${address.houseNumber}-$addition"
                } else {
                    address.houseNumber.toString()
                }
                val zipCode = address.zipCode
                // Formats the zip code as "1234 AB"
                val formattedZipCode = "${zipCode.take(4)} ${zipCode.drop(4)}"
                val addressText = "${address.streetName} $houseNumber, $formattedZipCode ${address.city}"
                // Day and month are zero-padded to two digits, with dashes between the parts.
                val dateText = dashboard.endDate.toString("dd-MM-yyyy", AppLocales.locale)

                AllInOneDashboardUIModel.CancelledDashboardUIModel(news.toImmutableList(), addressText, dateText)
            }

            is DashboardState.ClosedDashboard -> {
                // Builds the same address and date texts as the cancelled branch; only the model
                // type differs.
                val address = dashboard.activeProduct.address
                val addition = address.houseNumberExtension
                val houseNumber = if (!addition.isNullOrEmpty()) {
                    "${address.houseNumber}-$addition"
                } else {
                    address.houseNumber.toString()
                }
                val zipCode = address.zipCode
                // Formats the zip code as "1234 AB"
                val formattedZipCode = "${zipCode.take(4)} ${zipCode.drop(4)}"
                val addressText = "${address.streetName} $houseNumber, $formattedZipCode ${address.city}"
                val dateText = dashboard.endDate.toString("dd-MM-yyyy", AppLocales.locale)

                AllInOneDashboardUIModel.ClosedDashboardUIModel(news.toImmutableList(), addressText, dateText)
            }

            is DashboardState.NotActivatedDashboard -> {
                // startDate is compared with today: a start 10 days ahead gives isInFuture true
                // and "10", a start 3 days ago gives false and "-3", and a start today gives false
                // and "0".
                val today = LocalDate.now()
                val endDate = dashboard.startDate
                val (isInFuture, days) = if (endDate.isAfter(today)) {
                    Pair(true, Days.daysBetween(today, endDate).days.toString())
                } else {
                    Pair(false, Days.daysBetween(today, endDate).days.toString())
                }
                val locale = AppLocales.locale
                // The month name is written out in the app locale and the whole text is uppercased
                // in that same locale.
                val dateText = endDate.toString("d MMMM yyyy", locale).uppercase(locale)

                AllInOneDashboardUIModel.NotActivatedDashboardUIModel(news.toImmutableList(), dateText, days, isInFuture)
            }
        }
        // The success state is set before the user properties, so a failure while setting them
        // does not hold back the screen.
        dashboardUiState.setSuccess(uiModel)

        // This cast is null for the cancelled, closed and not-activated models, so those
        // dashboards report "No" for both TV and voip.
        val activeUiModel = uiModel as? ActiveDashboardUIModel
        val contractState: AllInOneProduct.Status? = dashboard.activeProduct.status
        val userProperties = contractTracker.configRepository
        // A null status is recorded as the text "Null"; BA_Internet is always "Yes".
        userProperties.setUserProperty("BA_Contract_State", contractState?.name ?: "Null")
        userProperties.setUserProperty("BA_Internet", "Yes")
        userProperties.setUserProperty("BA_Tv", if (activeUiModel?.tvCardDetails != null) "Yes" else "No")
        userProperties.setUserProperty("BA_Voip", if (activeUiModel?.voipDetails != null) "Yes" else "No")
    }

    /**
     * Sets Loading, posts the fetched URL as OpenUrl, then sets Content; failures go to
     * onOpenDeeplinkError and leave Error. It launches straight on viewModelScope without a job
     * holder, so two quick taps start two separate requests. Callers may ignore the returned Job.
     */
    fun openDeeplink(getDeeplinkUseCase: suspend () -> String): Job =
        viewModelScope.launchCatching(::onOpenDeeplinkError) {
            deeplinkState.value = UiState.Loading

            getDeeplinkUseCase().let { deepLink ->
                mutableEvents.post(AllInOneDashboardAction.OpenUrl(deepLink))
            }

            deeplinkState.value = UiState.Content
        }

    private fun onOpenDeeplinkError(throwable: Throwable) {
        Timber.e(throwable)
        deeplinkState.value = UiState.Error
    }
}
