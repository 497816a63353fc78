/*
 * Turns a stream of status values into a ticking countdown model. The first read of state starts
 * one collection of ObserveTelnoRaState on fetchJob. Each dated status launches a loop on timerJob
 * that recomputes the time left until its end about every 450 ms and publishes it to uiState. An
 * unavailable status cancels the job held in timerJob and clears the model to null.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.countdown

import androidx.compose.ui.text.style.g_2
import androidx.lifecycle.ViewModel
import app.telnora.TelnoRaStatus.DatedTelnoRaStatus
import app.telnora.TelnoRaStatus.DatedTelnoRaStatus.ActiveTelnoRaStatus
import app.telnora.TelnoRaStatus.DatedTelnoRaStatus.InactiveTelnoRaStatus
import app.telnora.TelnoRaStatus.UnavailableTelnoRaStatus
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import telnora.TelnoRaDetailModel
import telnora.TelnoRaUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import nl.fennotec.app.domain.product.energy.free.ObserveTelnoRaState
import nl.fennotec.app.domain.product.energy.free.TelnoRaStateProvider
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.model.TelnoRaCountdownUIState
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Period
import timber.log.Timber

class TelnoRaCountdownViewModel(
    private val telnoRaRepository: TelnoRaStateProvider,
    private val countdownFormatter: CountdownFactory,
) : ViewModel() {

    private val fetchJob = SerialJobHolder(null)
    private val timerJob = SerialJobHolder(null)

    /**
     * Backing flow for the model; null means no countdown is published, which is both the initial
     * value and the value after an unavailable status or a failed collection.
     */
    private val uiState: MutableStateFlow<TelnoRaUiModel?> = MutableStateFlow(null)
    /**
     * Lazy, so collection starts on the first read of state or uiModel and only once; later reads
     * get the same flow.
     */
    val state: StateFlow<TelnoRaUiModel?> by lazy { fetchState() }

    /** The countdown as the energy dashboard's screen reads it. */
    val uiModel: StateFlow<TelnoRaUiModel?> get() = state

    private fun fetchState(): StateFlow<TelnoRaUiModel?> {
        launchSerial(fetchJob, { throwable ->
            Timber.d(throwable, "Failed to observe countdown timer state")
            // Clearing the value here keeps a stale countdown from staying published once
            // observation fails.
            uiState.value = null
        }) {
            ObserveTelnoRaState(telnoRaRepository.getTelnoRaState, telnoRaRepository.productRepository)()
                .collectLatest { telnoRaStatus ->
                    when (telnoRaStatus) {
                        is DatedTelnoRaStatus -> launchSerial(timerJob, { Timber.d(it, "Countdown timer stopped") }) {
                            while (isActive) {
                                val now = DateTime.now()
                                // Period splits the gap into years, months, weeks, days, hours and
                                // so on, so hours, minutes and seconds are remainders. For
                                // example, 2 days 3 h 4 min 5 s left gives 3, 4 and 5.
                                val telnoRaPeriod = Period(now, telnoRaStatus.end)
                                // Counted separately because Period moves whole weeks out of its
                                // days field: 9 days left gives Period days 2 but daysBetween 9.
                                val telnoRaDays = Days.daysBetween(now, telnoRaStatus.end).days

                                val telnoRaState = when (telnoRaStatus) {
                                    is ActiveTelnoRaStatus -> TelnoRaCountdownUIState.Active
                                    is InactiveTelnoRaStatus -> TelnoRaCountdownUIState.Inactive
                                }

                                // elapsed is null whenever g_2.h returns null; otherwise it pairs
                                // the formatter's day label with the returned value.
                                val telnoRaElapsed = g_2.h(telnoRaDays)?.let { days ->
                                    TelnoRaDetailModel(countdownFormatter.source.days, days.toString())
                                }

                                val telnoRaHours = countdownFormatter.createUnit(
                                    telnoRaPeriod.hours, countdownFormatter.source.hours
                                )

                                val telnoRaMinutes = countdownFormatter.createUnit(
                                    telnoRaPeriod.minutes, countdownFormatter.source.minutes
                                )
                                val telnoRaSeconds = countdownFormatter.createUnit(
                                    telnoRaPeriod.seconds, countdownFormatter.source.seconds
                                )

                                // A fresh model on every tick; StateFlow skips a value equal to
                                // the one it already holds.
                                uiState.value = TelnoRaUiModel(
                                    state = telnoRaState,
                                    elapsed = telnoRaElapsed,
                                    hour = telnoRaHours,
                                    minute = telnoRaMinutes,
                                    second = telnoRaSeconds
                                )

                                // Ticks stay under a second apart, so the seconds field is
                                // refreshed before each second passes.
                                delay(450)
                            }
                        }

                        is UnavailableTelnoRaStatus -> {
                            // job is null if no dated status has arrived yet, and then nothing is
                            // cancelled.
                            timerJob.job?.cancel()
                            delay(10)
                            // Written after the cancel and a 10 ms pause, so any value the loop
                            // wrote before stopping is overwritten with null.
                            uiState.value = null
                        }
                    }
                }
        }
        // Returns straight away while collection runs asynchronously, so callers see null until
        // the first status is handled.
        return uiState.asStateFlow()
    }

    companion object {
        /** [fetchState] as compiled code calls it, with the view model as argument. */
        fun fetchState(model: TelnoRaCountdownViewModel) = model.fetchState()
    }
}
