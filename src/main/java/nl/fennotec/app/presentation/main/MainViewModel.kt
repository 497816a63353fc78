/*
 * Exposes the timeline reaction counters to the UI as a StateFlow and reports the active energy
 * contract types to a tracker. The first read of timelineCounters calls fetchCounters. That call
 * starts a coroutine through launchSerial with timelineCounterJob, and the coroutine copies
 * repository counts into _timelineCounters. Every call returns that same flow object.
 */
package nl.fennotec.app.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.android.extensions.launchTracked
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import mainstate.TimelineCountersState
import nl.fennotec.app.domain.product.energy.GetActiveEnergyContractTypes
import nl.fennotec.app.domain.timeline.TimelineHolder
import nl.fennotec.app.presentation.timeline.TimelineFeature
import tracking.EnergyContractTracker

class MainViewModel(
    private val timeline: TimelineHolder,
    val timelineController: TimelineFeature,
    private val energyContractTypes: GetActiveEnergyContractTypes,
    private val energyTracker: EnergyContractTracker,
) : ViewModel() {

    private val timelineCounterJob = SerialJobHolder(null)

    /**
     * This is what subscribers see before the repository emits: zero reactions and no badge.
     */
    private val _timelineCounters = MutableStateFlow(TimelineCountersState(reactionCount = 0, showNewBadge = false))

    // Collecting the counters starts on first access
    val timelineCounters: StateFlow<TimelineCountersState> by lazy { fetchCounters() }

    /**
     * This is public, so calling it again hands timelineCounterJob to launchSerial once more.
     * Failures go to Logger::e.
     */
    fun fetchCounters(): StateFlow<TimelineCountersState> {
        launchSerial(timelineCounterJob, Logger::e) {
            timeline.timelineRepository.observeCounters().collectLatest {
                // A count of zero clears showNewBadge, so both fields always agree;
                // collectLatest drops a pending update when a newer count arrives.
                _timelineCounters.value = TimelineCountersState(reactionCount = it.count, showNewBadge = it.count > 0)
            }
        }
        return _timelineCounters
    }

    fun trackEnergyContractTypes() {
        launchTracked(viewModelScope, null) {
            // The contract types are fetched inside the coroutine and passed straight to the
            // tracker. Nothing is kept or exposed.
            energyTracker.trackEnergyContractTypes(energyContractTypes())
        }
    }
}
