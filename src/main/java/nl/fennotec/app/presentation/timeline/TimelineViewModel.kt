/*
 * Loads the timeline through the use case, maps each domain item to a display model with optional
 * details, and exposes the result as a comparison state plus a separate refresh flag. User input
 * reaches the view model either directly or through the view object from getView, which forwards
 * to markItemRead and fetchTimeline. Marking an item read changes the shown list before the use
 * case is called. Navigation requests (details, back, opening a link) are posted as one-off
 * effects that the UI reads from effectFlow.
 */
package nl.fennotec.app.presentation.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventStateFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.locale.LocaleUtil as AppLocales
import logging.Logger
import nl.fennotec.app.domain.timeline.GetTimeline
import nl.fennotec.app.domain.timeline.MarkTimelineItemAsRead
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel
import app.timeline.model.TimelineDetailUIModel
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess

class TimelineViewModel(
    private val timelineUseCase: GetTimeline,
    private val markItemAsReadUseCase: MarkTimelineItemAsRead,
    private val timelineStore: TimelineFeature,
) : ViewModel() {
    /**
     * Holds Loading until the first fetch ends, then Success with the mapped list or the error
     * state.
     */
    val uiState = MutableStateFlow<ComparisonState<ImmutableList<TimelineItemUIModel>, Unit>>(ComparisonState.Loading)
    private val lazyHandler: TimelineView by lazy { TimelineAction2(viewModel = this) }
    /**
     * Drives only the manual-refresh indicator; the full-screen loading state lives in uiState
     * instead.
     */
    private val loadingState = MutableStateFlow(false)

    val isLoading = loadingState.asStateFlow()

    /**
     * Effects are posted here and handed to the UI through effectFlow, which wraps this same
     * instance.
     */
    private val effects = EventStateFlow<TimelineEffect>()
    val effectFlow = EventChannelFlow(effects)

    fun getView(): TimelineView = lazyHandler

    private val fetchJob = SerialJobHolder(null)

    /**
     * Runs through launchSerial with fetchJob; any thrown error goes to onFetchTimelineError
     * instead of reaching success.
     */
    fun fetchTimeline(isManualRefresh: Boolean) {
        launchSerial(
            fetchJob,
            ::onFetchTimelineError,
        ) {
            // A first or automatic load replaces the list with Loading, while a manual refresh
            // keeps the current list and only shows the indicator.
            if (!isManualRefresh) {
                uiState.setLoading()
            } else {
                loadingState.value = true
            }
            val timeline = timelineUseCase.loadTimeline(isManualRefresh).map { item ->
                // A completed action gets no button
                val action = item.action?.takeIf { !it.isCompleted }
                // An item whose action is completed and whose description is null ends up with
                // null details, so tapping it posts no OpenDetails effect.
                val hasDetails = action != null || item.description != null

                TimelineItemUIModel(
                    id = item.id,
                    title = item.title,
                    subtitle = item.subtitle,
                    date = item.eventDate.toLocalDate().toString(
                        "d MMMM yyyy",
                        AppLocales.locale,
                    ),
                    type = item.type,
                    isUnread = !item.isRead,
                    details = if (hasDetails) {
                        // Missing title or description become empty strings so the details screen
                        // always gets text.
                        TimelineDetailUIModel(
                            title = item.title ?: "",
                            body = item.description ?: "",
                            type = item.type,
                            date = item.eventDate.toLocalDate().toString(
                                "d MMMM yyyy",
                                AppLocales.locale,
                            ),
                            actionButton = action?.let {
                                TimelineDetailUIModel.TimelineActionButtonUIModel(it.url, it.text)
                            },
                        )
                    } else {
                        null
                    },
                )
            }
            uiState.setSuccess(timeline.toImmutableList())
            // Cleared only after success; the error path clears it too, so the indicator never
            // stays on.
            loadingState.value = false
        }
    }

    private fun onFetchTimelineError(error: Throwable) {
        Logger.logError(error, "Fetching timeline failed")
        uiState.setError()
        loadingState.value = false
    }

    fun markItemRead(item: TimelineItemUIModel) {
        if (item.isUnread) {
            // Errors from the update or the use case call are logged through Logger.e and not
            // rethrown.
            viewModelScope.launchCatching(Logger::e) {
                // Only a Success state is rewritten, replacing each element equal to the tapped
                // item with its read copy; any other state is left as is.
                uiState.update { state ->
                    (state as? ComparisonState.Success)?.let { success ->
                        ComparisonState.Success(
                            success.data.map {
                                if (it == item) {
                                    TimelineItemUIModel.markAsRead(it)
                                } else {
                                    it
                                }
                            }.toPersistentList(),
                        )
                    } ?: state
                }
                // Called after the local update, so the item already shows as read before this
                // call finishes.
                markItemAsReadUseCase.markAsRead(item.id)
            }
        }
        // Runs whether or not the item was unread, so read items still open their details.
        item.details?.let {
            effects.post(TimelineEffect.OpenDetails(it))
        }
    }

    /** The details' back button: the details close. */
    fun onBackClicked() {
        effects.post(TimelineEffect.Back)
    }

    /** The details' action button: its link opens. */
    fun onActionButtonClicked(button: TimelineDetailUIModel.TimelineActionButtonUIModel) {
        effects.post(TimelineEffect.OpenUrl(button.url))
    }

    private class TimelineAction2(
        private val viewModel: TimelineViewModel,
    ) : TimelineView {
        override fun onMarkItemAsRead(item: TimelineItemUIModel) {
            viewModel.markItemRead(item)
        }

        override fun onRefresh() {
            // Passes false, so this refresh shows the full Loading state rather than the
            // manual-refresh indicator.
            viewModel.fetchTimeline(isManualRefresh = false)
        }
    }
}
