/*
 * Backs a settings screen with three parts: the push notification switch, the energy meter-reading
 * mandate switches, and navigation callbacks. The notification state comes from the contact person
 * stream, checked against the notification permission, and is kept in notificationsEnabledState,
 * exposed as uiState. The mandate data come from observeEnergyMandates through fetchEnergyMandates
 * into mandatesState and the LiveData states, and energySettings combines these into
 * energySettingsState. Both public state flows are lazy, so their loading starts on first read.
 * Each toggle first shows the requested value with a pending or loading flag, then calls its use
 * case, then clears the flag; on failure it posts a snackbar event and sets the switch to the
 * opposite of the request.
 */
package nl.fennotec.app.presentation.more.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchFailOver
import com.jalsanix.utility.utils.android.extensions.launchJob
import app.event.EventChannelFlow
import app.event.EventStateFlow
import event.MutableEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import livedata.postError
import livedata.postLoading
import logging.Logger
import mandates.EnergyMandatesDynamicData
import model.EnergyMandateUiModel
import model.MandatesUiModel
import model.NotificationSettingsCallbacks
import model.NotificationSettingsState
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.flowOnDispatcher
import nl.fennotec.app.domain.product.energy.EnergyMandateObserver
import nl.fennotec.app.domain.product.energy.ObserveEnergyMandates
import nl.fennotec.app.domain.product.energy.ObserveIsActiveEnergyProductDynamic
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.error.NoProductException
import nl.fennotec.app.domain.product.model.EnergyProduct
import notification.NotificationSetup
import notification.NotificationTeardown
import permission.PermissionChecker
import productstate.ProductState
import settingsstate.EnergySettingsState
import uistate.UiState

class SettingsViewModel(
    private val contactPersonRepository: ContactPersonRepository,
    private val enableNotificationsUseCase: NotificationSetup,
    private val disableNotificationsUseCase: NotificationTeardown,
    private val observeEnergyMandates: ObserveEnergyMandates,
    private val updateAllocationMandate: UpdateAllocationMandate,
    private val updateDailyReadingsMandate: UpdateDailyReadingsMandate,
    private val notificationPermissionChecker: PermissionChecker,
    private val productHasNoSmartMeter: ProductHasNoSmartMeter,
    private val observeIsActiveEnergyProductDynamic: ObserveIsActiveEnergyProductDynamic,
    private val energyMandateObserver: EnergyMandateObserver,
    private val settingsAnalytics: SettingsAnalytics
) : ViewModel() {
    /**
     * Each field holds the last launched job, so a new call cancels the previous one and at most
     * one mandate load and one update per mandate kind run at a time; notification updates keep no
     * job and are not cancelled.
     */
    private var energyMandatesJob: Job? = null
    private var dailyReadingsMandateJob: Job? = null
    private var allocationMandateJob: Job? = null

    /**
     * Null until the first contact person emission; the second constructor argument is the pending
     * flag, true while a change is in flight or awaiting permission.
     */
    private val notificationsEnabledState = MutableStateFlow<NotificationSettingsState?>(null)
    /**
     * Lazy so the contact person collection starts only once, on first access of
     * uiState; later reads return the same flow.
     */
    val uiState: StateFlow<NotificationSettingsState?> by lazy { fetchNotificationsEnabled() }
    /**
     * The same holder is exposed as eventsDispatcher: the screen registers its callbacks there,
     * and this class calls invokeWithValue to reach them.
     */
    private val actions = MutableEventHolder<NotificationSettingsCallbacks>()
    val eventsDispatcher: MutableEventHolder<NotificationSettingsCallbacks> = actions

    /**
     * Error events for the snackbar are posted here; the screen reads them through
     * snackbarMessages.
     */
    private val events = EventStateFlow<SettingsEvent>()
    val snackbarMessages = EventChannelFlow(events)

    /**
     * Holds Content, Hidden or Unavailable once a mandates payload has passed the checks in
     * onEnergyMandates; stays null before that.
     */
    private val mandatesState = MutableStateFlow<MandatesUiModel?>(null)
    /** Lazy as [uiState]: the mandates load on first access. */
    val energySettingsState: StateFlow<EnergySettingsState?> by lazy { fetchEnergyMandates(); energySettings() }
    /**
     * Empty until a data payload arrives, Loaded with the active product after that, and Empty
     * again on a null payload.
     */
    private val mutableProductState = MutableLiveData<ProductState>(ProductState.Empty)
    val productState: LiveData<ProductState> = mutableProductState
    /**
     * Null hides the energy section in energySettings; Loading, Content and Error come from the
     * mandate load.
     */
    private val mutableEnergyMandateState = MutableLiveData<UiState?>()
    val energyMandateState: LiveData<UiState?> = mutableEnergyMandateState

    init {
        // Runs once when the ViewModel is built, before any toggle can call track.
        with(settingsAnalytics) { initialize() }
    }

    /**
     * Each call launches a new collection, so only the lazy uiState keeps it to one. The switch
     * shows on only when the contact person flag and the permission are both true: a flag of true
     * with the permission not granted gives false. Every emission resets pending to false, which
     * overwrites a pending value set by a toggle. The catch logs and ends the stream, so the last
     * value, or null, stays.
     */
    private fun fetchNotificationsEnabled(): StateFlow<NotificationSettingsState?> {
        viewModelScope.launchJob {
            contactPersonRepository.getContactPersons()
                .flowOnDispatcher()
                .map { it.notificationsAreEnabled && notificationPermissionChecker.isGranted() }
                .catch { Logger.error(it,"Failed to observe contact person.") }
                .collectLatest { notificationsEnabledState.value = NotificationSettingsState(it, false) }
        }

        // The mutable flow is returned as a read-only StateFlow; the toggles write to this same
        // object.
        return notificationsEnabledState
    }

    /**
     * A null payload clears the screen state and leaves mandatesState untouched.
     */
    private suspend fun onEnergyMandates(energyMandates: EnergyMandatesDynamicData?) {
        if(energyMandates == null) {
            mutableEnergyMandateState.value = null
            mutableProductState.value = ProductState.Empty
            return
        }
        // Set before the dynamic product check, so the product card shows even when the mandate
        // settings are hidden.
        mutableProductState.value = ProductState.Loaded(energyMandates.productList.activeProduct)

        mutableEnergyMandateState.value = UiState.Content

        // Waits for the first value that is not Loading; Data(false) and any Error both count as
        // not activated. Because the caller uses collectLatest, a new mandates emission cancels
        // this wait.
        val isActivated = observeIsActiveEnergyProductDynamic()
            .first { it !is StatefulData.Loading } == StatefulData.Data(true)

        // The mandate settings are hidden for an active dynamic energy product
        if(isActivated) {
            // energySettings maps Hidden to null, so the section disappears while productState
            // stays Loaded.
            mandatesState.value = MandatesUiModel.Hidden()
            return
        }

        val productList = energyMandates.productList
        val hasNoSmartMeter = productHasNoSmartMeter(productList.activeProduct, exceptLastIsk = false)

        if(hasNoSmartMeter) {
            // energySettings maps Unavailable to NoProduct, with meter reading disabled.
            mandatesState.value = MandatesUiModel.Unavailable()
            return
        } else {
            // A payload without mandates gives Content with energyMandates null, which
            // energySettings turns into Loaded with no mandate. Both loading flags start false on
            // every reload, so a reload during a toggle clears its spinner.
            val energyMandatesDto = energyMandates.energyMandates?.let {
                EnergyMandateUiModel(
                    dailyReadingsEnabled = it.dailyReadingsEnabled,
                    dailyReadingsLoading = false,
                    allocationEnabled = it.allocationEnabled,
                    allocationLoading = false,
                    propositionType = (productList.activeProduct as? EnergyProduct)?.propositionType
                )
            }

            // The dashboard type is kept only for an energy product flagged isTelnoRaProduct; for
            // any other product it is null even when the payload carries one.
            val telnoRaType: TelnoRaDashboardType? =
                if((productList.activeProduct as? EnergyProduct)?.isTelnoRaProduct == true) {
                    energyMandates.telnoRaDashboardType
                } else {
                    null
                }

            mandatesState.value = MandatesUiModel.Content(
                energyMandateSupported = true,
                energyMandates = energyMandatesDto,
                telnoRaDashboardType = telnoRaType
            )
        }
    }

    /**
     * Called on the first read of energySettingsState and public, so it can be called again to
     * reload. onStart posts Loading before the first emission. An Error caused by
     * NoProductException sets null and hides the section; any other Error sets UiState.Error. An
     * exception thrown out of the flow reaches the fail-over block, which logs it and posts an
     * error.
     */
    fun fetchEnergyMandates() {
        // Cancel the previous call to ensure that there will only be one call to this at a time
        energyMandatesJob?.cancel()
        energyMandatesJob = viewModelScope.launchFailOver(
            {
                Logger.debug(it,"Failed to load energy mandates in settings!")
                mutableEnergyMandateState.postError()
            }
        ) {
            // collectLatest cancels a running onEnergyMandates when a newer value arrives, so only
            // the latest payload ends up written to the states.
            observeEnergyMandates()
                .onStart { mutableEnergyMandateState.postLoading() }
                .collectLatest { statefulData ->
                    when(statefulData) {
                        is StatefulData.Data -> onEnergyMandates(statefulData.data)
                        is StatefulData.Error -> mutableEnergyMandateState.value = when (statefulData.throwable) {
                            is NoProductException -> null // Don't show an error if there is no product
                            else -> UiState.Error
                        }
                        is StatefulData.Loading -> mutableEnergyMandateState.postLoading()
                    }
                }
        }
    }

    /**
     * Null unless mandates are in Content; every toggle update below then becomes a no-op that
     * writes null into mandatesState.
     */
    fun getCurrentState() = mandatesState.value as? MandatesUiModel.Content

    /**
     * Example for a switch to on: allocationEnabled becomes true and allocationLoading true, which
     * energySettings shows as a checked but disabled switch. On success loading turns false and
     * the switch stays on. On failure the snackbar event is posted and the switch turns off with
     * loading false.
     */
    fun onAllocationToggleChanged(isEnabled: Boolean) {
        settingsAnalytics.track("more_allocation_meterreadings_toggle",
            mapOf("allocation" to if (isEnabled) "On" else "Off"))
        allocationMandateJob?.cancel()

        allocationMandateJob = viewModelScope.launchFailOver(
            {
                events.post(SettingsEvent.SHOW_MANDATE_ERROR)

                mandatesState.value = getCurrentState()?.copy(
                    energyMandates = getCurrentState()?.energyMandates?.copy(
                        allocationEnabled = !isEnabled,
                        allocationLoading = false
                    )
                )

                Logger.error(it,"Failed to update allocation mandate.")
            }
        ) {
            // Written before the call, so the switch reflects the tap at once and cannot be tapped
            // again while isAllocationEnabled is false.
            mandatesState.value = getCurrentState()?.copy(
                energyMandates = getCurrentState()?.energyMandates?.copy(
                    allocationEnabled = isEnabled,
                    allocationLoading = true
                )
            )

            // Suspends until the update ends; if it throws, the fail-over block above sets the
            // switch back.
            updateAllocationMandate(isEnabled)

            mandatesState.value = getCurrentState()?.copy(
                energyMandates = getCurrentState()?.energyMandates?.copy(
                    allocationLoading = false
                )
            )
        }
    }

    /**
     * Same flow as the allocation toggle, but for the daily readings fields and its own job, so a
     * change to one mandate does not cancel the other.
     */
    fun onMandateToggleChanged(isEnabled: Boolean) {
        settingsAnalytics.track("more_mandate_meterreadings_toggle",
            mapOf("mandate" to if (isEnabled) "On" else "Off"))
        dailyReadingsMandateJob?.cancel()

        dailyReadingsMandateJob = viewModelScope.launchFailOver(
            {
                events.post(SettingsEvent.SHOW_MANDATE_ERROR)

                mandatesState.value = getCurrentState()?.copy(
                    energyMandates = getCurrentState()?.energyMandates?.copy(
                        dailyReadingsEnabled = !isEnabled,
                        dailyReadingsLoading = false
                    )
                )

                Logger.error(it,"Failed to daily readings mandate.")
            }
        ) {
            mandatesState.value = getCurrentState()?.copy(
                energyMandates = getCurrentState()?.energyMandates?.copy(
                    dailyReadingsEnabled = isEnabled,
                    dailyReadingsLoading = true
                )
            )

            // If this throws, the fail-over block sets dailyReadingsEnabled back to the opposite
            // of the request.
            updateDailyReadingsMandate(isEnabled)

            mandatesState.value = getCurrentState()?.copy(
                energyMandates = getCurrentState()?.energyMandates?.copy(
                    dailyReadingsLoading = false
                )
            )
        }
    }

    /**
     * Analytics is tracked at the end in both branches, so a toggle without permission is counted
     * too.
     */
    fun onPushNotificationToggleChanged(isEnabled: Boolean) {
        if(notificationPermissionChecker.isGranted()) {
            viewModelScope.launchFailOver(
                {
                    events.post(SettingsEvent.SHOW_NOTIFICATIONS_ERROR)

                    // Reads uiState, not notificationsEnabledState, so the first access
                    // starts the lazy collection; if nothing has been emitted yet the state stays
                    // null instead of showing a toggle.
                    notificationsEnabledState.value = if (uiState.value != null) {
                        NotificationSettingsState(!isEnabled, false)
                    } else {
                        null
                    }

                    Logger.error(it,"Failed to toggle notifications.")
                }
            ) {
                // With permission: the requested value shows as pending, the matching use case
                // runs, and then pending clears while the enabled value is kept.
                notificationsEnabledState.value = if(uiState.value != null)  {
                    NotificationSettingsState(isEnabled, true)
                } else {
                    null
                }

                if(isEnabled) {
                    enableNotificationsUseCase()
                } else {
                    disableNotificationsUseCase()
                }

                // Reads the current value, not isEnabled, so an emission from the contact person
                // collection during the call is kept; only the pending flag is cleared.
                notificationsEnabledState.value = uiState.value?.let {
                    NotificationSettingsState(it.enabled, false)
                }
            }
        } else {
            // Without permission the requested value is shown as pending and the screen is asked,
            // through eventsDispatcher, to deal with the permission; nothing is enabled here.
            notificationsEnabledState.value = if(uiState.value != null)  {
                NotificationSettingsState(isEnabled, true)
            } else {
                null
            }

            // The screen receives a NotificationSettingsCallbacks value through actions; the
            // switch stays pending until refreshPushNotificationStatus runs.
            actions.invokeWithValue(NotificationSettingsCallbacks())
        }

        settingsAnalytics.track("more_push_notification_toggle",
            mapOf("status" to if (isEnabled) "On" else "Off"))
    }

    /** The screen's back button: the settings close. */
    fun onBackClicked() = actions.invokeWithValue(SettingsCloseEvent())

    /** The product card: the energy product's details. */
    fun onProductCardClicked() = actions.invokeWithValue { it.openProductDetails() }

    /** The meter readings card's information: what the mandates are. */
    fun onMeterReadingsClicked() = actions.invokeWithValue { it.openMandatesInformation() }

    /** The energy dashboard card's information. */
    fun onDashboardInfoClicked() = actions.invokeWithValue { it.openEnergyDashboardInformation() }

    /** The energy dashboard chosen (free energy or regular), kept on the device; the section follows it. */
    fun onDashboardTypeChanged(type: TelnoRaDashboardType) = energyMandateObserver.saveTelnoRaDashboardType(type)

    /**
     * Back from the permission request: a pending switch to on goes on once the permission is
     * granted; without it the switch shows off again and the denied dialog explains where to turn it on.
     */
    fun refreshPushNotificationStatus() {
        // Returns when nothing has loaded yet. Example: after a tap to on without permission the
        // state is (true, pending). If the permission is now granted, the toggle runs again with
        // true and takes the permitted branch. If it is still denied, the state becomes (false,
        // false) and the dialog shows only because on was requested.
        val requested = notificationsEnabledState.value ?: return
        if (notificationPermissionChecker.isGranted()) {
            onPushNotificationToggleChanged(requested.enabled)
        } else {
            notificationsEnabledState.value = NotificationSettingsState(false, false)
            if (requested.enabled) actions.invokeWithValue { it.showPermissionDeniedDialog() }
        }
    }

    /** The energy section as the screen shows it, from the mandates and their load state. */
    private fun energySettings(): StateFlow<EnergySettingsState?> =
        combine(mandatesState, energyMandateState.asFlow()) { mandates, state ->
            when {
                // Loading wins over any mandates value, and a null load state hides the section.
                // Otherwise only the mandates decide, so an Error load state with Content mandates
                // still shows Loaded. Unavailable or null mandates give NoProduct. Eagerly starts
                // the combine when the lazy property is first read and keeps it for the life of
                // viewModelScope, with null as the first value.
                state == UiState.Loading -> EnergySettingsState.Loading(isMeterReadingEnabled = false)
                state == null -> null
                mandates is MandatesUiModel.Content -> EnergySettingsState.Loaded(
                    mandate = mandates.energyMandates?.let {
                        EnergySettingsState.Mandate(
                            isMandateChecked = it.dailyReadingsEnabled,
                            isMandateEnabled = !it.dailyReadingsLoading,
                            isAllocationChecked = it.allocationEnabled,
                            isAllocationEnabled = !it.allocationLoading,
                            propositionType = it.propositionType,
                        )
                    },
                    dashboardType = mandates.telnoRaDashboardType,
                    isMeterReadingEnabled = true,
                )
                mandates is MandatesUiModel.Hidden -> null
                else -> EnergySettingsState.NoProduct(isMeterReadingEnabled = false)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
