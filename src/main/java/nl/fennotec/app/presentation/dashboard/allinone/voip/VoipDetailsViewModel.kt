/*
 * Holds the state for the phone subscription details screen and loads that data. Reading
 * voipPackagesFlow for the first time starts the first load. loadDetails and onClickRetry reload
 * it later. Results and failures go into voipPackagesState. The two settings clicks fetch a portal
 * deeplink, switching viewState between Loading and Content, or to Error if the fetch fails. They
 * then post OpenUrl through eventChannel, and the other clicks post their events there directly.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip

import androidx.lifecycle.ViewModel

import com.jalsanix.utility.utils.android.extensions.launchSerial as launchSerialJob
import com.jalsanix.utility.utils.coroutines.SerialJobHolder

import app.chart.toChartData

import uimodel.VoipDetailsUiModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails

import uistate.UiState

import logging.Logger

import app.event.EventChannelFlow
import app.event.EventStateFlow

import state.ComparisonState
import uistate.setError as setFailure
import uistate.setLoading
import uistate.setSuccess

import app.model.packagecard.PackageCardUIModel

@Suppress("TooManyFunctions")
class VoipDetailsViewModel(
    private val fetchVoipSubscriptionDetails: FetchVoipSubscriptionDetails,
    private val settingsDeeplinkUseCase: AllInOneRepository,
    private val dataMapper: VoipAllInOneEmpty,
    private val tracker: VoipAllInOneScreen,
) : ViewModel() {

    /**
     * loadDetails clears this on its first call, so that call starts the load through the lazy
     * flow instead of fetching a second time.
     */
    var isFirstLoad = true

    private val viewState = MutableStateFlow<UiState>(UiState.Content)
    val viewStateFlow = viewState.asStateFlow()

    private val eventChannel = EventStateFlow<VoipDetailsEvent>()
    val eventFlow = EventChannelFlow(eventChannel)

    /**
     * Starts as Loading, so a collector sees the loading state before the first fetch finishes.
     */
    private val voipPackagesState = MutableStateFlow<ComparisonState<VoipDetailsUiModel, Unit>>(ComparisonState.Loading)

    /**
     * Lazy runs this block once, so only the first read launches a fetch. Every later read returns
     * the same flow.
     */
    val voipPackagesFlow by lazy {
        fetchVoipDetails(silent = false)
        voipPackagesState.asStateFlow()
    }

    /**
     * The details load and the link requests each use their own holder, so their jobs are kept
     * apart.
     */
    private val fetchJob = SerialJobHolder(null)
    private val deeplinkJob = SerialJobHolder(null)

    private fun fetchVoipDetails(silent: Boolean) {
        launchSerialJob(fetchJob, onError = ::onFetchVoipError) {
            // A silent reload keeps the last shown result on screen instead of switching back to
            // loading.
            if (silent.not()) voipPackagesState.setLoading()
            val voipSubscriptionDetails = fetchVoipSubscriptionDetails(forceRefresh = false)
            voipPackagesState.setSuccess(
                VoipDetailsUiModel(
                    voipPackagesFlow =
                        voipSubscriptionDetails.packages
                            ?.filter { it.isAvailable }
                            ?.map {
                                PackageCardUIModel(
                                    name = it.title,
                                    imageUrl = it.logoUrl,
                                )
                            }.orEmpty()
                            .toChartData(),
                ),
            )
        }
    }

    fun onClickChangeSettings() {
        tracker.voipSettings()
        launchSerialJob(deeplinkJob, onError = ::onOpenDeeplinkError) {
            // If the fetch throws, onOpenDeeplinkError sets Error and no OpenUrl event is posted.
            viewState.value = UiState.Loading
            val deeplink = settingsDeeplinkUseCase.source.fetchAllInOneDeeplink()
            viewState.value = UiState.Content
            eventChannel.post(VoipDetailsEvent.OpenUrl(deeplink))
        }
    }

    /**
     * This differs from onClickChangeSettings only in the tracker call; both open the same
     * deeplink.
     */
    fun onClickVoipDetails() {
        tracker.voipDetails()
        launchSerialJob(deeplinkJob, onError = ::onOpenDeeplinkError) {
            viewState.value = UiState.Loading
            val deeplink = settingsDeeplinkUseCase.source.fetchAllInOneDeeplink()
            viewState.value = UiState.Content
            eventChannel.post(VoipDetailsEvent.OpenUrl(deeplink))
        }
    }

    /**
     * A fetch failure is logged at debug level and turns the package state into a failure;
     * onClickRetry loads again.
     */
    private fun onFetchVoipError(throwable: Throwable) {
        Logger.d(throwable, "Failed to fetch voip details")
        voipPackagesState.setFailure()
    }

    private fun onOpenDeeplinkError(throwable: Throwable) {
        Logger.d(throwable, "Failed to open deeplink")
        viewState.value = UiState.Error
    }

    // The members the phone details screen and its activity call.

    /** The phone packages, loaded when first read; and the portal link's progress. */
    val voipDetailsUiModel get() = voipPackagesFlow
    val state get() = viewStateFlow

    /** Set when the screen opens something that leaves the details as they are, so its next resume does not reload them. */
    var skipNextRefresh = false

    /** Loads the details again: the first time with the loading state, later [silent]ly when asked. */
    fun loadDetails(silent: Boolean) {
        // The first call always shows loading, even loadDetails(true), because the lazy block
        // fetches with silent = false; later calls pass silent through.
        if (isFirstLoad) {
            // The first read of voipPackagesFlow starts the first load.
            isFirstLoad = false
            voipPackagesFlow
        } else {
            fetchVoipDetails(silent)
        }
    }

    /**
     * A retry always shows the loading state.
     */
    fun onClickRetry() = fetchVoipDetails(silent = false)

    fun onClickChangePackage() = eventChannel.post(VoipDetailsEvent.OpenVoipPackages)

    /**
     * The flag is set before the chat bot event is posted.
     */
    fun onClickSupport() {
        skipNextRefresh = true
        eventChannel.post(VoipDetailsEvent.OpenChatBot())
    }
}
