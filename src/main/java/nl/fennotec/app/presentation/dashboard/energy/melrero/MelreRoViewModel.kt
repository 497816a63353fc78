/*
 * Loads energy and gas details, builds a screen model from them and logs how each item's amount
 * compares with its today and total values. fetchMelreRo moves a state flow from Loading to
 * Content or Error and publishes the built model on a second flow. The button handlers then
 * replace that model with edited copies. Toggling the daily readings mandate updates the model at
 * once, calls the domain use case and then fetches everything again. Actions that refresh or leave
 * the screen go out as MelreRoActions through an EventHolder.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel

import com.jalsanix.utility.utils.android.extensions.CoroutineExtensions

import ku.AppLocales

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.t_2
import kotlinx.coroutines.flow.update

import nl.fennotec.app.domain.generic.filterAndUnwrapData
import nl.fennotec.app.domain.product.energy.FetchMelreRoDetails
import nl.fennotec.app.domain.product.energy.ObserveIsActiveEnergyProductDynamic
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoItem
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState
import nl.fennotec.app.generic.compose.composable.graph.LambdaAction
import nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type

import uistate.UiState

import tx.Logger

import app.melrero.model.MelreRoUIModel

import vv.EnergyContractTracker

import app.event.EventHolder

class MelreRoViewModel(
    private val fetchMelreRoDetails: FetchMelreRoDetails,
    val updateDailyReadingsMandate: UpdateDailyReadingsMandate,
    private val melreRoMapper: MelreRoMapper,
    private val analytics: EnergyContractTracker,
    private val observeIsActiveEnergyProductDynamic: ObserveIsActiveEnergyProductDynamic,
) : ViewModel() {
    /**
     * Only the latest fetch coroutine is kept here; the coroutine started in
     * onDailyReadingsMandateChecked is not stored, so a new fetch never cancels it.
     */
    private var fetchJob: Job? = null

    val eventDispatcher by lazy(LambdaAction(1, this))
    /**
     * Starts as Loading; fetchMelreRo and onMelreRoError are its only writers.
     */
    private val state = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: t_2<UiState> = r1_2.c(state)
    /**
     * Null until the first successful fetch; every handler edits it through it?.copy, so edits
     * made before content exists are dropped.
     */
    val internalContentState = MutableStateFlow<MelreRoUIModel?>(null)
    val contentState: StateFlow<MelreRoUIModel?> get() = internalContentState

    /** The content, fetched when the screen first asks for it (through [eventDispatcher]). */
    @Suppress("UNCHECKED_CAST")
    val lazyEventDispatcherStateWhenStarted: StateFlow<MelreRoUIModel?>
        get() = (eventDispatcher as State<StateFlow<MelreRoUIModel?>>).value

    /**
     * Re-runs the whole fetch, which cancels any fetch still in progress.
     */
    fun onRetryClicked() = fetchMelreRo()

    /**
     * Switching tabs only swaps initialSelectedType in a copy of the current model; nothing is
     * fetched again.
     */
    fun onEnergyButtonClicked() = internalContentState.update { it?.copy(initialSelectedType = Type.ENERGY) }

    fun onGasButtonClicked() = internalContentState.update { it?.copy(initialSelectedType = Type.GAS) }

    /** The usage by day and month: the insight screen with its price cap section. */
    fun onMelreRoByDayMonthClicked() {
        // Emits the same onRefresh action that ActionEventHandler invokes.
        internalEvents.dispatchEvent { onRefresh() }
    }

    /**
     * Emits the close action that CloseEventHandler invokes.
     */
    fun onBackPressed() = internalEvents.dispatchEvent { close() }
    val internalEvents = EventHolder<MelreRoActions>()
    val events: EventHolder<MelreRoActions> = internalEvents

    fun fetchMelreRo() {
        // Cancelling first matters because fetchMelreRo is also called again after every mandate
        // change.
        fetchJob?.cancel(null)
        fetchJob = CoroutineExtensions.launchWithErrorHandler(
            s1_2.k(this),
            ::onMelreRoError,
        ) {
            // Reset on every run, so a refetch after a mandate change shows Loading again, while
            // internalContentState still holds the old model.
            state.setValue(UiState.Loading)

            val savingMelreRo = fetchMelreRoDetails()
            val energyMelreRoItem = savingMelreRo.energyMelreRoItem
            val gasMelreRoItem = savingMelreRo.gasMelreRoItem

            // Only an OKAY response with neither item counts as an error; any other state with
            // both items null still builds a model, with null items passed to mapToUi.
            if (savingMelreRo.state == MelreRoState.OKAY && energyMelreRoItem == null && gasMelreRoItem == null) {
                state.setValue(UiState.Error)
                return@launchWithErrorHandler
            }

            // Gas and energy are handled the same way, with two events per item; a null item is
            // skipped and sends no events.
            gasMelreRoItem?.apply {
                // Example: amount 120 against todayMelreRo 100 gives Above and amount 80 gives
                // Below; only values that are neither greater nor smaller reach Equal.
                val gasTodayStatus = when {
                    amount > todayMelreRo -> MelreRoItem.Status.Above
                    amount < todayMelreRo -> MelreRoItem.Status.Below
                    else -> MelreRoItem.Status.Equal
                }
                val totalGasState = when {
                    amount > totalMelreRo -> MelreRoItem.Status.Above
                    amount < totalMelreRo -> MelreRoItem.Status.Below
                    else -> MelreRoItem.Status.Equal
                }

                analytics.repository.trackEvent(
                    "MelreRoStatus_Gas_Today",
                    gasTodayStatus.name
                )
                analytics.repository.trackEvent(
                    "MelreRoStatus_Gas_Total",
                    totalGasState.name
                )
            }

            energyMelreRoItem?.apply {
                val energyTodayStatus = when {
                    amount > todayMelreRo -> MelreRoItem.Status.Above
                    amount < todayMelreRo -> MelreRoItem.Status.Below
                    else -> MelreRoItem.Status.Equal
                }
                val totalEnergyState = when {
                    amount > totalMelreRo -> MelreRoItem.Status.Above
                    amount < totalMelreRo -> MelreRoItem.Status.Below
                    else -> MelreRoItem.Status.Equal
                }

                analytics.repository.trackEvent(
                    "MelreRoStatus_En_Today",
                    energyTodayStatus.name
                )
                analytics.repository.trackEvent(
                    "MelreRoStatus_En_Total",
                    totalEnergyState.name
                )
            }

            // Suspends until the first value passes filterAndUnwrapData and then stops collecting;
            // until one arrives the screen stays in Loading.
            val active: Boolean = observeIsActiveEnergyProductDynamic().filterAndUnwrapData().first()

            // Inside with, startDate and endDate are the response's dates; the destructured
            // strings shadow them afterwards and hold the day number and full month name in the
            // Dutch locale.
            val (startDate, endDate) = with(savingMelreRo) {
                startDate.toString(
                    "d MMMM",
                    AppLocales.dutch
                ) to endDate.toString("d MMMM", AppLocales.dutch)
            }

            val lastActualUsageDate = melreRoMapper.formatter.formatLastActualUsageDate()

            // Both items are mapped with the start date string. The mandate counts as granted for
            // every state except NO_MANDATE, and the monthly savings info shows only when the
            // energy product is not active.
            val melreRoUIModel = MelreRoUIModel(
                gasMelreRo = melreRoMapper.mapToUi(
                    gasMelreRoItem,
                    startDate,
                    Type.GAS,
                ),
                energyMelreRo = melreRoMapper.mapToUi(
                    energyMelreRoItem,
                    startDate,
                    Type.ENERGY,
                ),
                state = savingMelreRo.state,
                startDate = startDate,
                endDate = endDate,
                lastActualUsageDate = lastActualUsageDate,
                initialSelectedType = if (gasMelreRoItem != null && energyMelreRoItem != null) {
                    // A tab is preselected only when both items exist; with a single item,
                    // initialSelectedType stays null.
                    Type.ENERGY
                } else null,
                dailyReadingsMandateGranted = savingMelreRo.state != MelreRoState.NO_MANDATE,
                dailyReadingsMandateIsLoading = false,
                monthlySavingsInfoVisible = !active,
            )

            // The model is set before the state turns to Content, so a collector reacting to
            // Content already finds it.
            internalContentState.setValue(melreRoUIModel)
            state.setValue(UiState.Content)
        }
    }

    private fun onMelreRoError(throwable: Throwable) {
        // Passed as the fetch's error handler; it leaves internalContentState as it was, so the
        // previous model stays in that flow.
        state.setValue(UiState.Error)
        Logger.d(throwable, "Couldn't fetch price cap details")
    }

    fun onDailyReadingsMandateChecked(checked: Boolean) {
        // Both local helpers work on a copy of the model and do nothing while it is null.
        fun setMandateGranted(value: Boolean, isLoading: Boolean) {
            internalContentState.update {
                it?.copy(
                    dailyReadingsMandateGranted = value,
                    dailyReadingsMandateIsLoading = isLoading,
                )
            }
        }

        fun setMandateLoading(value: Boolean) {
            internalContentState.update {
                it?.copy(
                    dailyReadingsMandateIsLoading = value,
                )
            }
        }

        // On failure the switch is set to !checked and loading is cleared, which restores the
        // previous value only when it was the opposite of checked.
        CoroutineExtensions.launchWithErrorHandler(
            s1_2.k(this),
            { throwable ->
                setMandateGranted(!checked, isLoading = false)
                Logger.d(throwable, "Failed to give or revoke daily readings mandate")
            },
        ) {
            // The switch shows the new value with a loading flag before the use case returns.
            setMandateGranted(checked, isLoading = true)
            updateDailyReadingsMandate(checked)
            // Loading is cleared before the refetch. fetchMelreRo launches its own job, so its
            // failures go to onMelreRoError rather than this handler, and its new model replaces
            // this one.
            setMandateLoading(false)
            fetchMelreRo()
        }
    }
}
