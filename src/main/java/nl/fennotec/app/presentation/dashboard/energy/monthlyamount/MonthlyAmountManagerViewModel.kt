/*
 * Drives the monthly amount screen: it loads a suggestion, maps it to a slider model and saves the
 * amount the user picks. Suggestions reach suggestionUiState on two paths, a one-shot fetch and a
 * repository stream that starts only when suggestionFlow is first collected. Both paths set
 * uiState and send failures to onSuggestionError. Saving reports its progress on the separate
 * updateState channel, so save failures are kept apart from load failures. selectedStep is written
 * from outside and feeds both the save action and the reset and save button state.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.android.extensions.launchWithHandler
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import com.jalsanix.utility.utils.extensions.stateIn
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import logging.Logger
import mapping.toLoadingState
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.domain.product.energy.MonthlyAmountSuggestionFlow
import nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import uistate.UiState

class MonthlyAmountManagerViewModel(
    private val monthlyAmountRepository: MonthlyAmountSuggestionFlow,
    private val fetchSuggestion: FetchMonthlyAmountSuggestion,
    private val updateMonthlyAmount: UpdateMonthlyAmount,
    private val analytics: MonthlyAmountDependencies,
) : ViewModel() {

    /**
     * Stays Loading until a fetch or an observed emission sets it.
     */
    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiStateCompose = uiState.asStateFlow()

    /**
     * Carries save progress only: Loading, Content or Error, posted by onSaveButtonClick and
     * onUpdateError.
     */
    private val updateState: EventStateFlow<UiState> = EventStateFlow()
    val updateStateFlow = EventChannelFlow(updateState)

    val suggestionUiState = MutableStateFlow<MonthlyAmountManagerUIModel?>(null)

    val suggestionFlow by lazy {
        // onStart runs observeSuggestion when collection begins, and stateIn holds null until the
        // first mapped model arrives.
        suggestionUiState.onStart { observeSuggestion() }.stateIn(viewModelScope, null)
    }

    /**
     * Set by the screen; onSaveButtonClick reads its stepActualValue, and null means nothing is
     * saved.
     */
    val selectedStep = MutableStateFlow<StepUIModel<Long>?>(null)
    val selectedStepState: StateFlow<StepUIModel<Long>?> = selectedStep.asStateFlow()

    /**
     * Each holder is passed to launchSerialJob, so the fetches share one holder and the observed
     * stream uses the other.
     */
    private val suggestionJob = SerialJobHolder(null)
    private val updateJob = SerialJobHolder(null)

    // Enabled only when both a suggestion and a selection exist and the selection differs from the thumb value
    val isResetAndSaveButtonEnabled by lazy {
        combine(suggestionFlow, selectedStepState) { item, selected ->
            item?.takeIf { selected != null }
                ?.let { it.thumbValue.stepText != selected?.stepText }
                ?: false
        }.stateIn(viewModelScope, false)
    }

    private val mutableEvents = EventHolder<MonthlyAmountActions>()
    val events = mutableEvents

    // The names the screen and its click handlers use: the events, the reset and save button
    // state, retry and close.
    val eventSender get() = mutableEvents
    val debouncer get() = isResetAndSaveButtonEnabled

    /**
     * Both retry entry points reload through fetchSuggestion, so they share its serial job and its
     * error handling.
     */
    fun retryAction() = fetchSuggestion()

    fun onRetryClicked() = fetchSuggestion()

    /** Closes the screen: the listener's onIncrease goes back. */
    fun closeAction() {
        mutableEvents.send(MonthlyAmountEventLambda(0))
    }

    // FETCH SUGGESTION

    fun fetchSuggestion() {
        // On success the result is mapped and stored before the screen is marked Content; any
        // failure goes to onSuggestionError, which sets Error.
        launchSerialJob(suggestionJob, ::onSuggestionError) {
            fetchSuggestion(true)
                .run { MonthlyAmountUiMapper.toUiModel(this) }
                .run { suggestionUiState.value = this }

            uiState.value = UiState.Content
        }
    }

    // INTERACTION - BUTTONS

    fun onSaveButtonClick() {
        // The chain stops at the first null and falls through to the log line; apply returns its
        // non-null receiver, so the log never runs after a launch.
        selectedStepState.value
            ?.stepActualValue
            ?.toLong()
            ?.apply {
                launchWithHandler(viewModelScope, ::onUpdateError) {
                    updateState.post(UiState.Loading)
                    updateMonthlyAmount(currentAmount = this@apply)
                    analytics.tracker.trackEvent("Change_Installment", null, null)

                    // fetchSuggestion launches its own job and returns at once, so Content is
                    // posted before the reload finishes; a failed reload shows in uiState, not on
                    // this channel.
                    fetchSuggestion()
                    updateState.post(UiState.Content)
                }
            }
            ?: Logger.i("Selected input amount is null")
    }

    private fun observeSuggestion() {
        launchSerialJob(updateJob, ::onSuggestionError) {
            // collectLatest drops work on an older emission when a newer one arrives.
            monthlyAmountRepository.observe(false)
                .collectLatest(::onMonthlyAmountEmit)
        }
    }

    private fun onMonthlyAmountEmit(data: StatefulData<MonthlyAmountSuggestion?>) {
        // Only a Data state that holds a suggestion yields a model; Data with null and every other
        // state clear it to null.
        suggestionUiState.value = when (data) {
            is StatefulData.Data -> data.data?.let(MonthlyAmountUiMapper::toUiModel)
            else -> null
        }

        uiState.value = data.toLoadingState
    }

    // ERROR HANDLING

    private fun onSuggestionError(throwable: Throwable) {
        Logger.d(throwable, "Failed to fetch the monthly amount suggestion.")
        uiState.value = UiState.Error
    }

    private fun onUpdateError(throwable: Throwable) {
        Logger.d(throwable, "Failed to update monthly amount.")
        // Only the update channel gets Error, so uiState and the loaded suggestion are left as
        // they were.
        updateState.post(UiState.Error)
    }
}
