/*
 * Holds the state of the TV subscription details screen. It fetches the subscription details and
 * maps them into a TvDetailsUiModel holding the number, pin, available package cards, a recording
 * card and a receivers card. It also lets the user ask to add or remove a receiver or switch
 * recording. The details live in comparisonState, which fetches and confirmations rewrite through
 * setSuccess, trueLoading, falseLoading or modifySuccessData, while uiState only tracks the
 * change-pin link request. Clicks never change a subscription directly: they post a confirm dialog
 * on dialogFlow, and only the model handed back to changeReceiver or changeRecording calls an
 * update use case and then patches the matching card. The first read of state or the first
 * loadDetails call starts the first fetch.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel

import com.jalsanix.utility.utils.android.extensions.launchSerial as fireAndCancelPrevious
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.coroutines.SerialJobHolder

import app.allinone.confirm.AllInOneConfirmMapper
import app.event.EventChannelFlow as EventFlow
import app.event.EventStateFlow as MutableEventFlow
import app.format.formatCents
import app.content.bank.toBankItemList as toImmutableList
import app.model.packagecard.PackageCardUIModel
import tvdetails.TvDetailsUIModel as TvDetailsUiModel
import tvdetails.TvDetailsUIModel.ReceiversCardState
import tvdetails.TvDetailsUIModel.RecordingCardState

import kotlinx.coroutines.flow.MutableStateFlow

import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.FetchTvSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.UpdateTvPackage
import nl.fennotec.app.domain.product.allinone.UpdateTvReceivers
import nl.fennotec.app.domain.product.allinone.model.PackageStatus
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

import uistate.UiState
import logging.Logger
import state.ComparisonState
import uistate.falseLoading
import uistate.modifySuccessData
import uistate.setSuccess
import uistate.trueLoading

class TvDetailsViewModel(
    private val empty: TvAllInOneEmpty,
    private val mapper: AllInOneConfirmMapper,
    private val updateTvPackage: UpdateTvPackage,
    private val updateTvReceivers: UpdateTvReceivers,
    private val allInOneRepository: AllInOneRepository,
    private val fetchTvSubscriptionDetails: FetchTvSubscriptionDetails,
    private val screen: TvAllInOneScreen,
) : ViewModel() {

    /**
     * Starts as Content, so no progress shows for the change-pin link until onClickChangePin sets
     * Loading; the details never pass through this flow.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.Content)
    val composeUiState = r1_2.c(uiState)

    /**
     * Posted to by onClickChangePin, onClickTvPackages and onClickSupport, and read by the screen
     * through navigation and actions.
     */
    private val navigationFlow = MutableEventFlow<TvNavigationAction>()
    val navigation = EventFlow(navigationFlow)

    /**
     * Carries the confirm dialogs opened by the receiver buttons and the recording toggle, and
     * ShowError when a confirmed change fails.
     */
    private val dialogFlow = MutableEventFlow<ConfirmDialogAction>()
    val dialog = EventFlow(dialogFlow)

    /**
     * Starts as Loading, so modifySuccessData calls before the first successful fetch change
     * nothing and onReceiverButtonClick returns early.
     */
    private val comparisonState = MutableStateFlow<ComparisonState<TvDetailsUiModel, Unit>>(ComparisonState.Loading)

    // As the tree's ActionDispatcher (more/iban) builds it for this view model (its kind 1): the
    // first read starts the fetch and hands out the read-only details.
    private val actionDispatcher by lazy {
        // Runs before the read-only details are returned, with silent = false so the screen first
        // sees Loading; the lazy delegate runs this block at most once per view model.
        fetchDetails(silent = false)
        r1_2.c(comparisonState)
    }

    /**
     * Every fetch shares fetchJobHolder and every receiver change shares confirmJobHolder, each
     * handed to launchSerial; recording changes use neither holder.
     */
    private val fetchJobHolder = SerialJobHolder(null)
    private val confirmJobHolder = SerialJobHolder(null)

    /**
     * Cleared by the first loadDetails call only, and decides whether that call goes through the
     * lazy state or fetches directly.
     */
    private var initialLoad = true

    /**
     * With silent = true, trueLoading is skipped, so the current details stay on screen while the
     * fetch runs. On failure, falseLoading ends either kind of load and the error is only logged,
     * not shown in a dialog.
     */
    fun fetchDetails(silent: Boolean) {
        fireAndCancelPrevious(
            fetchJobHolder,
            onError = { e ->
                Logger.d(e, "Failed to fetch tv details")
                comparisonState.falseLoading()
            },
            block = {
                if (!silent) comparisonState.trueLoading()

                val details = fetchTvSubscriptionDetails(false)

                val tvAccountNumber = details.number
                val tvAccountPincode = details.pincode

                val basePackage = details.findBaseTvPackage()
                val recordingState = basePackage?.let {
                    // Built only when the details have a base TV package, otherwise the recording
                    // card is null. The price is the formatCents output followed by " p/m", and a
                    // package whose status is ScheduledToStop shows as pending removal.
                    RecordingCardState(
                        price = "${it.monthlyPriceCents.formatCents()} p/m",
                        enabled = it.isAvailable,
                        loading = false,
                        isPendingRemoval = it.status == PackageStatus.ScheduledToStop,
                    )
                }
                val receiverInfo = details.receiverInfo
                val receiverCardState = receiverInfo?.let {
                    // Null when the details carry no receiver info; min, max and the current
                    // amount are copied as they are, and both loading flags start false.
                    ReceiversCardState(
                        min = it.minAmount,
                        max = it.maxAmount,
                        amount = it.currentAmount,
                        appendLoading = false,
                        removeLoading = false,
                    )
                }
                val packageCards = details.filteredPackages
                    .filter { it.isAvailable }
                    .map { PackageCardUIModel(name = it.name, imageUrl = it.logoUrl) }
                    .toImmutableList()

                comparisonState.setSuccess(
                    TvDetailsUiModel(
                        model = details,
                        subscriptionNumber = tvAccountNumber,
                        pin = tvAccountPincode,
                        packages = packageCards,
                        recordingCardState = recordingState,
                        receiversCardState = receiverCardState,
                    ),
                )
            },
        )
    }

    fun onClickChangePin() {
        // Tracked before the request starts, so a click is counted even when the link request
        // later fails.
        screen.analytics.trackEvent("ba_change_tv_code", null, null)

        // uiState moves from Loading to Content before the OpenUrl event is posted; if fetching
        // the deeplink throws, it ends as Error and no navigation event is posted.
        s1_2.k(this).launchCatching(
            onError = { e ->
                Logger.d(e, "Failed to open change pin deeplink")
                uiState.value = UiState.Error
            },
            block = {
                uiState.value = UiState.Loading

                val source = allInOneRepository.source.fetchAllInOneDeeplink()

                uiState.value = UiState.Content

                navigationFlow.post(TvNavigationAction.OpenUrl(source))
            },
        )
    }

    fun onReceiverButtonClick(isAppend: Boolean) {
        // Tracked before the checks below, so a click that opens no dialog is still counted.
        screen.analytics.trackEvent("ba_receiver_button", "state", if (isAppend) "Increase" else "Decrease")

        // No dialog opens without loaded details or without receiver info; data is only present
        // after a successful fetch.
        val model = comparisonState.value.data?.model
            ?: return
        val receiverInfo = model.receiverInfo
            ?: return

        // The same formatted price becomes displayPrice when adding and is put inside the second
        // usp when removing; displayPrice stays null for a removal.
        val price = receiverInfo.receiverPriceCents.formatCents()
        val id = receiverInfo.id

        val strings = mapper.strings
        val button = if (isAppend) strings.addReceiverButton() else strings.removeReceiverButton()
        val description = if (isAppend) strings.addReceiverDescription() else strings.removeReceiverDescription()
        val displayPrice = if (isAppend) price else null
        // Three usps per direction, always in this fixed order.
        val usps = buildList {
            if (isAppend) {
                add(strings.addReceiverFirstUsp())
                add(strings.addReceiverSecondUsp())
                add(strings.addReceiverThirdUsp())
            } else {
                add(strings.removeReceiverFirstUsp())
                add(strings.removeReceiverSecondUsp(price))
                add(strings.removeReceiverThirdUsp())
            }
        }
        val title = if (isAppend) strings.addReceiverTitle() else strings.removeReceiverTitle()

        // Positional arguments: isAppend fills both the second and the seventh slot, and the
        // receiver info id is what onConfirmReceiver later sends to updateTvReceivers.
        val confirmDialogModel = AllInOneConfirmUIModel(
            id,
            isAppend,
            button,
            description,
            displayPrice,
            usps,
            isAppend,
            title,
            null,
        )

        dialogFlow.post(ConfirmDialogAction.OpenConfirmReceiverDialog(confirmDialogModel))
    }

    /**
     * Marks only the pressed side as loading, waits for updateTvReceivers, then steps the shown
     * amount by one without refetching: an amount of 2 becomes 3 on append or 1 on remove. A
     * failure clears both loading flags, leaves the amount as it was and posts ShowError.
     */
    fun onConfirmReceiver(uiModel: AllInOneConfirmUIModel) {
        fireAndCancelPrevious(
            confirmJobHolder,
            onError = { e ->
                Logger.d(e, "Failed to update receiver info")
                dialogFlow.post(ConfirmDialogAction.ShowError)

                comparisonState.modifySuccessData {
                    it.copy(receiversCardState = it.receiversCardState?.copy(appendLoading = false, removeLoading = false))
                }
            },
            block = {
                comparisonState.modifySuccessData {
                    it.copy(
                        receiversCardState = it.receiversCardState?.copy(
                            appendLoading = uiModel.isAppend,
                            removeLoading = !uiModel.isAppend,
                        ),
                    )
                }

                updateTvReceivers(uiModel.id, uiModel.isAppend)

                comparisonState.modifySuccessData {
                    it.copy(
                        receiversCardState = it.receiversCardState?.copy(
                            amount = it.receiversCardState?.amount?.run {
                                if (uiModel.isAppend) inc() else dec()
                            } ?: 0,
                            appendLoading = false,
                            removeLoading = false,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Unlike a receiver change, this launch goes through no job holder. After updateTvPackage
     * succeeds, the card's enabled flag takes the requested direction (true when adding) and
     * loading ends; on failure, only loading is cleared and ShowError is posted.
     */
    fun onConfirmRecording(uiModel: AllInOneConfirmUIModel) {
        s1_2.k(this).launchCatching(
            onError = { e ->
                Logger.d(e, "Something went wrong updating TV Package / Receiver")
                dialogFlow.post(ConfirmDialogAction.ShowError)

                comparisonState.modifySuccessData {
                    it.copy(recordingCardState = it.recordingCardState?.copy(loading = false))
                }
            },
            block = {
                comparisonState.modifySuccessData {
                    it.copy(
                        recordingCardState = it.recordingCardState?.copy(loading = true),
                    )
                }

                updateTvPackage(uiModel.id, uiModel.isAppend)

                comparisonState.modifySuccessData {
                    it.copy(
                        recordingCardState = it.recordingCardState?.copy(
                            loading = false,
                            enabled = uiModel.isAppend,
                        ),
                    )
                }
            },
        )
    }

    // The members the details screen and its activity call.

    /** The details, the change-pin link's progress, the dialogs and the navigation the screen shows. */
    val state get() = actionDispatcher
    /**
     * Aliases for the screen: the change-pin link progress, the dialog events and the navigation
     * events.
     */
    val openUrlState get() = composeUiState
    val events get() = dialog
    val actions get() = navigation

    /** Set when the screen opens something that leaves the details as they are, so its next resume does not reload them. */
    var skipNextReload = false

    /** Loads the details: the first time with the loading state, later [silent]ly when asked. */
    fun loadDetails(silent: Boolean) {
        if (initialLoad) {
            // The first read of the details starts the first load.
            initialLoad = false
            // Reading the lazy property starts the first fetch only if state has not been read
            // yet; if it has, this branch fetches nothing more.
            actionDispatcher
        } else {
            // Later calls never touch the lazy property, so silent alone decides whether Loading
            // is shown.
            fetchDetails(silent = silent)
        }
    }

    /**
     * A retry always shows the loading state, whatever the previous load used.
     */
    fun onClickRetry() = fetchDetails(silent = false)

    fun onClickReceiverAppend() = onReceiverButtonClick(isAppend = true)

    fun onClickReceiverRemove() = onReceiverButtonClick(isAppend = false)

    /** The recording switch asks to confirm switching the base package's recording on or off. */
    fun onClickRecordingToggle(isAppend: Boolean) {
        // No dialog opens when the details are missing or lack a base package; the confirm model
        // comes from the mapper rather than being built here as it is for receivers.
        val basePackage = comparisonState.value.data?.model?.findBaseTvPackage() ?: return
        dialogFlow.post(ConfirmDialogAction.OpenConfirmRecordingDialog(mapper.createConfirmModel(basePackage, isAppend)))
    }

    fun onClickTvPackages() = navigationFlow.post(TvNavigationAction.OpenTvPackages)

    fun onClickSupport() {
        // Set before the event is posted, so the flag is already true when the screen returns from
        // the chat.
        skipNextReload = true
        navigationFlow.post(TvNavigationAction.OpenChatBot())
    }

    /** A confirmed receiver change. */
    fun changeReceiver(uiModel: AllInOneConfirmUIModel) = onConfirmReceiver(uiModel)

    /** A confirmed recording change. */
    fun changeRecording(uiModel: AllInOneConfirmUIModel) = onConfirmRecording(uiModel)
}
