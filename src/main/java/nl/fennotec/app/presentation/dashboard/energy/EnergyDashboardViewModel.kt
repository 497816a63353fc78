/*
 * Drives the energy dashboard screen by collecting a dashboard observation and turning each
 * emission into a loading, error or content state. For data emissions it also builds one of four
 * dashboard UI models; separately, it handles mandate toggles, deeplink fetches and screen clicks.
 * fetchEnergyDashboard runs the observation through launchSerial on one shared holder, and each
 * emission goes through onEnergyDashboardEmit. That handler tracks analytics and user properties,
 * fetches news, builds the model, resets the mandate state and posts pop-up or navigation events.
 * The screen reads read-only StateFlow views of private mutable flows and receives one-off events
 * through the navigation and pop-up event flows. Several click handlers read the last built UI
 * model, so before the first data emission they see null.
 */
package nl.fennotec.app.presentation.dashboard.energy

import androidx.compose.foundation.a_2
import androidx.compose.foundation.pager.f_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import energy4.DashboardState as EnergyDashboard
import app.dashboard5.DashboardUIModel as EnergyDashboardUIModel
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel as Mandate
import dashboardui.MandatesUIModel
import app.event.EventStateFlow
import events.ReadOnlyEventFlow
import formatting.formatDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import locale.AppLocales
import newslist.toNews
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.asDomainFlow
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.news.model.DashboardNewsType
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductMapper
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.MarkAllocationPermissionPopUpShown
import nl.fennotec.app.domain.product.energy.ObserveEnergyDashboard
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.ShouldShowAllocationPermissionPopUp
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.presentation.generic.model.AmountUIModel
import nl.fennotec.app.domain.news.model.NewsItem
import app.news.NewsContent
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import costs.CostsCardUiModel
import org.joda.time.LocalDate
import app.budget.ProductHolder
import app.budget.ProductRefHolder
import tariffs.TariffsOfTodayUIModel
import timber.log.Timber
import tracking.EnergyContractTracker
import app.state.mapping.toLoadingState as toUiState
import app.state.mapping.toResult as toLoadableData
import uistate.UiState
import usage.MonthlyUsage as MonthlyUsageUIModel

/**
 * homeEnergyScreen supplies the analytics for every tracked event, energyContractTracker supplies
 * the user properties, and experimentFlags supplies the tariff chart builder and the usage costs
 * mapper for the dynamic and TelnoRa branches.
 */
class EnergyDashboardViewModel(
    private val observeEnergyDashboard: ObserveEnergyDashboard,
    private val updateAllocationMandate: UpdateAllocationMandate,
    private val updateDailyReadingsMandate: UpdateDailyReadingsMandate,
    private val fetchDashboardNews: FetchDashboardNews,
    private val productRefHolder: ProductRefHolder,
    private val productHolder: ProductHolder,
    private val fetchEnergyChangeStartDeeplink: FetchEnergyChangeStartDeeplink,
    private val deeplinkProductMapper: DeeplinkProductMapper,
    private val energyContractTracker: EnergyContractTracker,
    private val experimentFlags: EnergyStateChecker,
    private val productHasNoSmartMeter: ProductHasNoSmartMeter,
    val homeEnergyScreen: HomeEnergyScreen,
    private val energyMapper: EnergyMapper,
    private val energyDashboardPlaceholder: EnergyDashboardPlaceholder,
    private val shouldShowAllocationPermissionPopUp: ShouldShowAllocationPermissionPopUp,
    private val markAllocationPermissionPopUpShown: MarkAllocationPermissionPopUpShown,
) : ViewModel() {

    /**
     * Every fetchEnergyDashboard call passes this one holder to launchSerial, so the init load,
     * refreshes and retries all run through it; it starts with no job.
     */
    private val serialJobHolder = SerialJobHolder(null)
    /**
     * Receives navigation requests from the emission handler and the click handlers;
     * navigationFlow is the read-only wrapper the screen observes.
     */
    val navigationEvents = EventStateFlow<EnergyNavigationEvent>()
    val navigationFlow = ReadOnlyEventFlow(navigationEvents)
    /**
     * Receives the sweater campaign, allocation permission, mandate granted and mandate failed
     * pop-ups; popUpFlow is its read-only wrapper.
     */
    val popUpEvents = EventStateFlow<EnergyPopUpEvent>()
    val popUpFlow = ReadOnlyEventFlow(popUpEvents)

    /**
     * State of the allocation mandate card request in onAllocationMandateAccepted; it starts as
     * Content, so no spinner shows before any request.
     */
    val allocationMandateState = MutableStateFlow<UiState>(UiState.Content)
    val allocationMandateStateFlow = allocationMandateState.asStateFlow()

    /**
     * Stays null until the bottom sheet is first accepted, then moves through Loading to Content,
     * or to Error through onAllocationBottomSheetError.
     */
    val allocationBottomSheetState = MutableStateFlow<UiState?>(null)
    val allocationBottomSheetStateFlow = allocationBottomSheetState.asStateFlow()

    /**
     * Starts as Loading, which matches the init fetch that runs with showLoading true.
     */
    private val energyDashboardUiState = MutableStateFlow<UiState?>(UiState.Loading)
    val energyDashboardUiStateFlow = energyDashboardUiState.asStateFlow()

    /**
     * Null for dynamic and pending dashboards (see updateMandateState); every local change uses
     * ?.copy, so those changes do nothing while it is null.
     */
    private val dailyReadingsState = MutableStateFlow<MandatesUIModel?>(null)
    val dailyReadingsStateFlow = dailyReadingsState.asStateFlow()

    /**
     * Set to true only by onRefresh; cleared on every emission and in the catch block, so a failed
     * refresh also stops the indicator.
     */
    private val isLoadingState = MutableStateFlow(value = false)
    val isLoadingStateFlow = isLoadingState.asStateFlow()

    /**
     * Reset to false by onAllocationMandateAccepted and onAllocationMandateDismissed; set to true
     * only in onDailyReadingsMandateChecked.
     */
    private val dailyReadingsMandateChecked = MutableStateFlow(value = false)
    val dailyReadingsMandateCheckedFlow = dailyReadingsMandateChecked.asStateFlow()

    /**
     * Shared by the change start date and the contracts deeplink flows, so both links show the
     * same loading and error state.
     */
    private val changeStartDateState = MutableStateFlow<UiState>(UiState.Content)
    val changeStartDateStateFlow = changeStartDateState.asStateFlow()

    /**
     * Null until the first data emission; the TelnoRa status, opt-in, production and dashboard
     * type helpers all read its current value.
     */
    private val dashboardUiModelFlow = MutableStateFlow<EnergyDashboardUIModel?>(value = null)
    val dashboardUiModelState: StateFlow<EnergyDashboardUIModel?> by lazy { dashboardUiModelFlow.asStateFlow() }

    /**
     * Holds the active product of the last data emission; onFreeElectricityCardClicked only checks
     * it for null.
     */
    var energyProduct: EnergyProduct? = null

    init {
        // The first load shows the loading state; pull to refresh and retry load again.
        fetchEnergyDashboard(showLoading = true, isManualRefresh = false)
    }

    /**
     * showLoading decides whether the start and any Loading emission put UiState.Loading on
     * screen, and isManualRefresh goes to observeEnergyDashboard. For example, init passes
     * true/false, onRefresh false/true and retry true/true. collectLatest cancels a handler still
     * suspended (for instance in the news fetch) when a newer emission arrives. catch handles only
     * upstream failures; an exception thrown inside the handler reaches launchSerial's onError
     * instead.
     */
    fun fetchEnergyDashboard(showLoading: Boolean, isManualRefresh: Boolean) {
        launchSerial(serialJobHolder, onError = Timber.Forest::e) {
            observeEnergyDashboard(isManualRefresh)
                .onStart {
                    if (showLoading) {
                        // Runs before the first emission; with showLoading false the previous
                        // screen state stays visible during a pull to refresh.
                        energyDashboardUiState.value = UiState.Loading
                    }
                }
                .catch { error ->
                    Timber.e(error, "Failed observe energy dashboard data")
                    // The catch ends the flow, so after an error the screen stays in Error until
                    // retry or refresh starts a new collection.
                    energyDashboardUiState.value = UiState.Error
                    isLoadingState.value = false
                }
                .asDomainFlow()
                .collectLatest { dashboardState ->
                    onEnergyDashboardEmit(dashboardState, showLoading)
                }
        }
    }

    /**
     * Applies one emission in a fixed order: screen state first, then (for data only) analytics,
     * user properties, news, the UI model, the mandate state and finally the pop-up and navigation
     * events.
     */
    private suspend fun onEnergyDashboardEmit(
        dashboardState: StatefulData<EnergyDashboard>,
        showLoading: Boolean,
    ) {
        // A Loading emission replaces the screen state only when showLoading is set; every other
        // state is mapped through toUiState.
        if (dashboardState is StatefulData.Loading) {
            if (showLoading) energyDashboardUiState.value = UiState.Loading
        } else {
            energyDashboardUiState.value = dashboardState.toUiState()
        }
        // Cleared on every emission, Loading ones included.
        isLoadingState.value = false

        // Only data emissions go further; loading and error emissions stop after the state update.
        if (dashboardState !is StatefulData.Data) return
        val data = dashboardState.data
        val product = data.activeProduct
        val newsType = newsTypeFor(data)
        val isSummerTelnoRa = product.propositionType == EnergyProduct.PropositionType.SummerTelnoRa
        val isSilentRenewal = product.isSilentRenewal
        val isActiveRenewal = product.isActiveRenewal

        val analytics = homeEnergyScreen.analytics
        if (data is EnergyDashboard.ActiveDashboard) {
            analytics.trackEvent(emptyMap(), "E_regular_dashboard_shown")
        }
        // The when is an expression over the three statuses, so a new status value must get its
        // own label here before this compiles.
        val contractState = when (product.status) {
            EnergyProduct.Status.InCoolDown -> "Cooldown"
            EnergyProduct.Status.GoingToSupply -> "ToSupply"
            EnergyProduct.Status.Active -> "Active"
        }
        // A product without a contract type is tracked with the type "Unknown".
        val contractType = product.contractType?.name?.let { a_2.g(it) } ?: "Unknown"
        analytics.trackEvent(mapOf("State" to contractState, "Type" to contractType), "Energy_Contract")

        val userProperties = energyContractTracker.configRepository
        // Each property is written as "Yes" or "No" on every data emission.
        userProperties.setUserProperty("Gas_Customer", if (data.hasGas) "Yes" else "No")
        userProperties.setUserProperty("Electricity_Customer", if (data.hasElectricityConsumption) "Yes" else "No")
        userProperties.setUserProperty("free_energy_customer", if (product.isTelnoRa()) "Yes" else "No")
        // A summer TelnoRa product never counts as a silent renewal customer.
        userProperties.setUserProperty(
            "E_Silent_Renew_Customer",
            if (isSilentRenewal && !isSummerTelnoRa) "Yes" else "No",
        )
        // Active renewal also requires the product not to be a silent renewal, so at most one of
        // the two renewal properties is "Yes". For example, a product that is both silent and
        // active renewal gets Silent "Yes" and Active "No".
        userProperties.setUserProperty(
            "E_Active_Renew_Customer",
            if (isActiveRenewal && !isSummerTelnoRa && !isSilentRenewal) "Yes" else "No",
        )
        // The dashboard view event uses the same rule as the active renewal property and also
        // skips dynamic contracts.
        if (isActiveRenewal && !isSummerTelnoRa && !isSilentRenewal &&
            product.contractType != EnergyProduct.ContractType.Dynamic
        ) {
            analytics.trackEvent(emptyMap(), "active_renewal_customer_dashboard_viewed")
        }
        if (data is EnergyDashboard.PendingDashboard) {
            analytics.trackEvent(emptyMap(), "Pending_dashboard_shown")
        }

        // Set before the news fetch suspends, so click handlers see the new product even if a
        // newer emission cancels this handler.
        energyProduct = product
        // When newsTypeFor returns null, no fetch is made and the dashboard gets an empty news
        // list.
        val news = newsType
            ?.let { fetchDashboardNews.fetch(it) }
            ?: emptyList()
        // May be null; only the TelnoRa branch uses it, and a null period turns the campaign flag
        // off.
        val campaignPeriod = energyMapper()
        // Computed for every data emission but used only by the dynamic and TelnoRa branches.
        val hasNoSmartMeter = productHasNoSmartMeter.hasNoSmartMeter(product, false)

        // Builds one UI model per dashboard type; each branch maps the same news list through
        // toNews.
        dashboardUiModelFlow.value = when (data) {
            is EnergyDashboard.ActiveDashboard -> {
                // The advice date flag below compares with == true, so a missing suggestion or a
                // missing calculation date gives false.
                val suggestion = data.monthlyAmountSuggestion
                // A usage that has none of the three usage figures is treated as no usage at all,
                // so the card is hidden instead of shown empty.
                val monthlyUsage = data.monthlyUsage?.let { usage ->
                    if (usage.energyUsage == null && usage.energyReturn == null && usage.gasUsage == null) {
                        null
                    } else {
                        // The month label comes from the usage date, formatted as the full month
                        // name in the app locale.
                        MonthlyUsageUIModel(
                            usage.energyUsage?.let { f_2.d(it) },
                            usage.energyReturn?.let { f_2.d(it) },
                            usage.gasUsage?.let { f_2.d(it) },
                            usage.date.toString("MMMM", AppLocales.locale),
                        )
                    }
                }
                // The two mandate booleans are always opposites, both taken from hasActiveMandate
                // on the meta data.
                EnergyDashboardUIModel.ActiveDashboardUIModel(
                    news.toNews(),
                    data.sweaterCampaignActive,
                    data.metaData.toLoadableData(),
                    !EnergyStateChecker.hasActiveMandate(data.metaData),
                    EnergyStateChecker.hasActiveMandate(data.metaData),
                    suggestion?.toUIModel(),
                    suggestion?.dateAdvisoryAmountCalculated?.isBefore(EnergyStateChecker.START_DATE) == true,
                    monthlyUsage,
                )
            }
            is EnergyDashboard.PendingDashboard -> {
                val pendingProduct = data.activeProduct
                // The pattern gives the day, the full month name and the two-digit year after a
                // literal apostrophe; the result is uppercased, and a missing start date becomes
                // an empty string.
                val startDate = pendingProduct.startDate?.toString("d MMMM ''yy", AppLocales.locale)
                EnergyDashboardUIModel.PendingDashboardUIModel(
                    news.toNews(),
                    pendingProduct.isTelnoRa() && data.metaData?.getDataOrNull() != null,
                    (startDate ?: "").uppercase(),
                    data.status == EnergyProduct.Status.InCoolDown && pendingProduct.pendingChange == null,
                    data.metaData?.toLoadableData(),
                )
            }
            is EnergyDashboard.DynamicPlanDashboard -> {
                val suggestion = data.monthlyAmountSuggestion
                val tariffsState = data.tariffsOfToday
                // Only loaded tariffs give a card; a loading or failed tariff state leaves it
                // null.
                val tariffsOfToday = if (tariffsState is StatefulData.Data) {
                    val today = tariffsState.data
                    // The lowest and highest tariffs are picked by gross amount across the
                    // periods. For example, periods at 0.21, 0.35 and 0.18 give 0.18 and 0.35.
                    // Null periods give null for both, and the chart is built only for a non-empty
                    // list.
                    TariffsOfTodayUIModel(
                        today.date,
                        f_2.b(today.date.toDateTimeAtStartOfDay()),
                        today.averageElectricityTariff?.grossAmount?.let { formatDecimal(it, 3) },
                        today.electricityTariffPeriods?.minByOrNull { it.tariff.grossAmount }?.tariff?.grossAmount?.let { formatDecimal(it, 3) },
                        today.electricityTariffPeriods?.maxByOrNull { it.tariff.grossAmount }?.tariff?.grossAmount?.let { formatDecimal(it, 3) },
                        today.electricityTariffPeriods
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { experimentFlags.tariffs.buildChart(it, true) },
                    )
                } else {
                    null
                }
                // The dynamic branch passes false as the third argument where the TelnoRa branch
                // passes true.
                val usageCosts = experimentFlags.viewModel.mapToUiState(
                    data.usageCostsOverview,
                    data.activeProduct.startDate,
                    false,
                    hasNoSmartMeter,
                )
                EnergyDashboardUIModel.DynamicPlanUIModel(
                    news.toNews(),
                    suggestion?.toUIModel(),
                    suggestion?.dateAdvisoryAmountCalculated?.isBefore(EnergyStateChecker.START_DATE) == true,
                    tariffsOfToday,
                    usageCosts,
                )
            }
            is EnergyDashboard.TelnoRaDashboard -> {
                val suggestion = data.monthlyAmountSuggestion
                val usageCosts = experimentFlags.viewModel.mapToUiState(
                    data.usageCostsOverview,
                    data.activeProduct.startDate,
                    true,
                    hasNoSmartMeter,
                )
                val metaData = data.metaData
                // Only within the campaign period an opted-in customer gets the campaign content
                val isOptedInDuringCampaign = if (campaignPeriod != null) {
                    val today = LocalDate.now()
                    today >= campaignPeriod.start && today <= campaignPeriod.end &&
                        metaData.getDataOrNull()?.isOptedIn == true &&
                        EnergyStateChecker.hasActiveContract(metaData)
                } else {
                    false
                }
                // Requires opt-in to be explicitly false, so missing meta data or an unknown
                // opt-in leaves both campaign flags false.
                val isNotOptedIn = metaData.getDataOrNull()?.isOptedIn == false &&
                    EnergyStateChecker.hasActiveContract(metaData)
                EnergyDashboardUIModel.TelnoRaDashboardUIModel(
                    news.toNews(),
                    metaData.toLoadableData(),
                    suggestion?.toUIModel(),
                    suggestion?.dateAdvisoryAmountCalculated?.isBefore(EnergyStateChecker.START_DATE) == true,
                    usageCosts,
                    isOptedInDuringCampaign,
                    isNotOptedIn,
                )
            }
        }
        // Runs on every data emission and overwrites any local mandate edits with the loaded
        // values.
        updateMandateState(data)

        // The sweater campaign pop-up is shown only once
        if (data.sweaterCampaignActive && !productRefHolder()) {
            popUpEvents.post(EnergyPopUpEvent.ShowSweaterCampaignPopUp.INSTANCE)
            // Called only after the pop-up is posted and only when productRefHolder() returned
            // false.
            productHolder()
        }
        // Posted on every data emission where the dashboard asks for the banner.
        if ((data as? EnergyDashboard.TelnoRaDashboard)?.shouldShowTelnoRaBanner == true) {
            navigationEvents.post(EnergyNavigationEvent.OpenTelnoRaBanner)
        }
        // Asked again on each data emission until onAllocationPopUpShown marks the pop-up as
        // shown.
        if (shouldShowAllocationPermissionPopUp.shouldShow()) {
            popUpEvents.post(EnergyPopUpEvent.ShowAllocationPermissionPopUp.INSTANCE)
        }
    }

    /**
     * The second value is null when the last model is not a TelnoRa model or its meta data has not
     * loaded.
     */
    fun getTelnoRaDashboardStatus(): Pair<Boolean, Boolean?> {
        val isTelnoRaDashboard =
            dashboardUiModelState.value is EnergyDashboardUIModel.TelnoRaDashboardUIModel
        return Pair(isTelnoRaDashboard, isOptedInForTelnoRa())
    }

    fun isOptedInForTelnoRa(): Boolean? {
        val uiModel = dashboardUiModelState.value as? EnergyDashboardUIModel.TelnoRaDashboardUIModel
        return uiModel?.metaDataUIState?.data?.isOptedIn
    }

    /**
     * Loading, update, Content, then the card is cleared; if the update throws,
     * onAllocationBottomSheetError sets Error and the last two steps are skipped, so the card
     * stays.
     */
    fun onAllocationBottomSheetAccepted() {
        viewModelScope.launchWithErrorHandler(onError = ::onAllocationBottomSheetError) {
            allocationBottomSheetState.value = UiState.Loading
            updateAllocationMandate(true)
            allocationBottomSheetState.value = UiState.Content
            clearAllocationMandateCard()
        }
    }

    private fun onAllocationBottomSheetError(throwable: Throwable) {
        Timber.d(throwable, "Failed to grant mandate")
        allocationBottomSheetState.value = UiState.Error
    }

    /**
     * The checked flag is reset before the request, so it stays false even when the request fails.
     * Only a successful update clears the card and posts the granted pop-up.
     */
    fun onAllocationMandateAccepted() {
        viewModelScope.launchWithErrorHandler(onError = ::onAllocationMandateError) {
            dailyReadingsMandateChecked.update { false }
            allocationMandateState.value = UiState.Loading
            updateAllocationMandate(true)
            allocationMandateState.value = UiState.Content
            clearAllocationMandateCard()
            popUpEvents.post(EnergyPopUpEvent.ShowDailyReadingsMandateGranted.INSTANCE)
        }
    }

    private fun onAllocationMandateError(throwable: Throwable) {
        allocationMandateState.value = UiState.Error
        Timber.e(throwable, "Failed to give or revoke allocation mandate")
    }

    fun onAllocationPopUpShown() {
        // A failed mark is only logged here. The pop-up can then come back on a later emission.
        viewModelScope.launchWithErrorHandler(onError = { Timber.d(it) }) {
            markAllocationPermissionPopUpShown()
        }
    }

    /**
     * On failure nothing is posted or tracked and the link state becomes Error; the tap is tracked
     * only after navigation was posted.
     */
    fun onChangeStartDateClicked() {
        viewModelScope.launchWithErrorHandler(onError = ::onChangeStartDateDeeplinkError) {
            changeStartDateState.update { UiState.Loading }
            val deeplink = fetchEnergyChangeStartDeeplink()
            navigationEvents.post(EnergyNavigationEvent.OpenUrl(deeplink))
            changeStartDateState.update { UiState.Content }
            homeEnergyScreen.analytics.trackEvent(emptyMap(), "change_start_date_link_tap")
        }
    }

    private fun onChangeStartDateDeeplinkError(throwable: Throwable) {
        Timber.d(throwable, "Failed to get change start date deeplink")
        changeStartDateState.update { UiState.Error }
    }

    /**
     * Optimistic update: the new choice shows at once with isLoading true. On failure it reverts
     * to the opposite value and shows the failure pop-up.
     */
    fun onDailyReadingsMandateChecked(isChecked: Boolean) {
        viewModelScope.launchWithErrorHandler(
            onError = { ex ->
                popUpEvents.post(EnergyPopUpEvent.ShowUpdateMandateFailed.INSTANCE)
                dailyReadingsState.update {
                    it?.copy(isDailyReadingsMandateGiven = !isChecked, isLoading = false)
                }
                Timber.e(ex, "Failed to give or revoke daily readings mandate")
            },
        ) {
            dailyReadingsState.update {
                it?.copy(isDailyReadingsMandateGiven = isChecked, isLoading = true)
            }
            updateDailyReadingsMandate(isChecked)
            val mandates = dailyReadingsState.updateAndGet { it?.copy(isLoading = false) }

            // Granting with the allocation mandate missing sets the checked flag; otherwise,
            // including when the mandate state is null, the granted pop-up is posted. Revoking
            // posts neither.
            if (isChecked) {
                if (mandates != null && !mandates.isAllocationMandateGiven) {
                    dailyReadingsMandateChecked.update { true }
                } else {
                    popUpEvents.post(EnergyPopUpEvent.ShowDailyReadingsMandateGranted.INSTANCE)
                }
            }
        }
    }

    /**
     * Same sequence as onChangeStartDateClicked, but it fetches the contracts deeplink and tracks
     * a different event.
     */
    fun onPendingDashboardSeeContractsClicked() {
        viewModelScope.launchWithErrorHandler(onError = ::onContractsDeeplinkError) {
            changeStartDateState.update { UiState.Loading }
            val deeplink = deeplinkProductMapper.api.fetchEnergyContractsDeeplink()
            navigationEvents.post(EnergyNavigationEvent.OpenUrl(deeplink))
            changeStartDateState.update { UiState.Content }
            homeEnergyScreen.analytics.trackEvent(emptyMap(), "view_contract_link_tap")
        }
    }

    private fun onContractsDeeplinkError(throwable: Throwable) {
        Timber.d(throwable, "Failed to get energy contracts deeplink")
        changeStartDateState.update { UiState.Error }
    }

    /**
     * Only changes the local model and makes no request; the next data emission replaces it
     * through updateMandateState.
     */
    private fun clearAllocationMandateCard() {
        dailyReadingsState.update { it?.copy(isAllocationMandateGiven = true) }
    }

    /**
     * Only active and TelnoRa dashboards carry mandates; the other two clear the state, which
     * hides the mandate UI. isLoading always starts false.
     */
    private fun updateMandateState(dashboardState: EnergyDashboard) {
        val mandates = when (dashboardState) {
            is EnergyDashboard.ActiveDashboard -> dashboardState.mandates
            is EnergyDashboard.TelnoRaDashboard -> dashboardState.mandates
            is EnergyDashboard.DynamicPlanDashboard,
            is EnergyDashboard.PendingDashboard,
            -> null
        }
        dailyReadingsState.value = mandates?.let {
            MandatesUIModel(it.hasDailyReadingsMandate, it.hasAllocationMandate, false)
        }
    }

    /**
     * The TelnoRa check comes before the contract type. For example, a TelnoRa product in cooldown
     * gets GreenEnergyPending, and a non-TelnoRa product without a contract type gets null, so it
     * gets no news.
     */
    private fun newsTypeFor(dashboard: EnergyDashboard): DashboardNewsType? {
        val product = dashboard.activeProduct
        val isActive = product.status == EnergyProduct.Status.Active
        return if (product.isTelnoRa()) {
            if (isActive) DashboardNewsType.GreenEnergy else DashboardNewsType.GreenEnergyPending
        } else {
            when (product.contractType) {
                null -> null
                EnergyProduct.ContractType.Fixed ->
                    if (isActive) DashboardNewsType.EnergyFixed else DashboardNewsType.EnergyFixedPending
                EnergyProduct.ContractType.Variable ->
                    if (isActive) DashboardNewsType.EnergyVariable else DashboardNewsType.EnergyVariablePending
                EnergyProduct.ContractType.Dynamic ->
                    if (isActive) DashboardNewsType.EnergyDynamic else DashboardNewsType.EnergyDynamicPending
            }
        }
    }

    /**
     * The advised amount is converted with toLong before wrapping; a null advised amount gives
     * null, while the current advance is always present.
     */
    private fun MonthlyAmountSuggestion.toUIModel(): Mandate =
        Mandate(
            AmountUIModel(currentAdvanceInCents, true),
            advisedAdvanceInCents?.let { suggestion ->
                AmountUIModel(suggestion.toLong(), true)
            },
            shouldShowAdvice,
            adviseDirection,
        )

    // The energy dashboard screen and fragment read the states and handle the clicks under these
    // names.
    val uiState get() = energyDashboardUiStateFlow
    val dashboardUiModel get() = dashboardUiModelState
    val isRefreshing get() = isLoadingStateFlow
    val mandate get() = dailyReadingsStateFlow

    /** Set once daily readings are granted without an allocation mandate: the allocation permission is asked too. */
    val isTelnoRaEnabled get() = dailyReadingsMandateCheckedFlow

    /** The state of opening a link (the change start date and contracts links). */
    val openUrlState get() = changeStartDateStateFlow

    /** The allocation permission bottom sheet's agree. */
    fun setup() = onAllocationBottomSheetAccepted()

    /** The allocation pop-up's turn on. */
    fun turnOnAllocation() = onAllocationBottomSheetAccepted()

    /** The allocation permission bottom sheet's later: it is not asked again. */
    fun launch() = onAllocationPopUpShown()

    /** The sweater campaign pop-up's positive choice: on to the campaign. */
    fun continueCampaign() = onOpenSweaterCampaignClicked()

    /**
     * The indicator is set first; showLoading false keeps the current content on screen while it
     * refreshes.
     */
    fun onRefresh() {
        isLoadingState.value = true
        fetchEnergyDashboard(showLoading = false, isManualRefresh = true)
    }

    /**
     * Unlike onRefresh, this shows the full loading state and does not set the refresh indicator.
     */
    fun onRetryClicked() = fetchEnergyDashboard(showLoading = true, isManualRefresh = true)

    /** A news item opens its link: an outside URL, an app content page, or its inline details. */
    fun onNewsItemClicked(newsItem: NewsItem) {
        // An internal link without a page id, or a news item without a link, does nothing.
        when (val link = newsItem.link) {
            is NewsContent.ExternalLink -> navigationEvents.post(EnergyNavigationEvent.OpenUrl(link.url))
            is NewsContent.InternalLink -> link.pageId?.let { navigationEvents.post(EnergyNavigationEvent.OpenContentPage(it)) }
            is NewsContent.Details -> navigationEvents.post(EnergyNavigationEvent.OpenNewsDetail(link.details))
            null -> Unit
        }
    }

    fun onOpenSweaterCampaignClicked() = navigationEvents.post(EnergyNavigationEvent.OpenSweaterCampaign)

    fun onMonthlyUsageInfoClicked() =
        navigationEvents.post(EnergyNavigationEvent.OpenContentPage("energy_estimated_consumption_information"))

    fun onConsumptionCardClicked() = navigationEvents.post(EnergyNavigationEvent.OpenEnergyUsage)

    fun onContractAndTariffCardClicked() = navigationEvents.post(EnergyNavigationEvent.OpenContractListScreen)

    /**
     * This and onTelnoRaDashboardAboutTelnoRaClicked post the same banner event.
     */
    fun onPendingDashboardAboutTelnoRaClicked() = navigationEvents.post(EnergyNavigationEvent.OpenTelnoRaBanner)

    fun onTelnoRaDashboardAboutTelnoRaClicked() = navigationEvents.post(EnergyNavigationEvent.OpenTelnoRaBanner)

    /**
     * The production flag is sent only once a product is known; before the first data emission it
     * is null.
     */
    fun onFreeElectricityCardClicked() =
        navigationEvents.post(EnergyNavigationEvent.OpenTelnoRaDetails(energyProduct?.let { hasProduction() }))

    fun onGreenEnergyForecasterClicked() = navigationEvents.post(EnergyNavigationEvent.OpenGreenEnergyForecaster)

    fun onTariffsClicked() = navigationEvents.post(EnergyNavigationEvent.OpenTariffsDetails)

    fun onMelreRoCardClicked() = navigationEvents.post(EnergyNavigationEvent.OpenMelreRo)

    fun onAmountCardClicked() = navigationEvents.post(EnergyNavigationEvent.OpenUpdateMontlyAmount)

    /** The allocation mandate card's dismissal: the card goes, as once the mandate is given. */
    fun onAllocationMandateDismissed() {
        // Resets the checked flag and hides the card without any request; the next data emission
        // brings back the loaded mandate state.
        dailyReadingsMandateChecked.update { false }
        clearAllocationMandateCard()
    }

    /** The latest costs card opens the costs of its day. */
    fun onLatestCostsClicked(costsCard: CostsCardUiModel) = onTopicalCostsClicked(costsCard.costs.date)

    /**
     * Always opens the daily view; both flags are read from the current UI model when the click
     * happens.
     */
    fun onTopicalCostsClicked(date: LocalDate) = navigationEvents.post(
        EnergyNavigationEvent.OpenCostsDetails(date, EnergyOverviewTimeUnit.Daily, isTelnoRaDashboard(), hasProduction()),
    )

    /**
     * Uses the same dashboard type and production flags as onTopicalCostsClicked.
     */
    fun onUsageClicked(date: LocalDate, type: EnergyUsageTypeUIModel) = navigationEvents.post(
        EnergyNavigationEvent.OpenUsageDetails(date, type, isTelnoRaDashboard(), hasProduction()),
    )

    /**
     * False before the first data emission, since the model is still null then.
     */
    private fun isTelnoRaDashboard() = dashboardUiModelState.value is EnergyDashboardUIModel.TelnoRaDashboardUIModel

    /** Whether the contract has production; unknown until the dashboard's meta data is in. */
    private fun hasProduction(): Boolean? = when (val model = dashboardUiModelState.value) {
        is EnergyDashboardUIModel.ActiveDashboardUIModel -> model.monthlyUsage?.let { it.electricityProduction != null }
        else -> null
    }

}
