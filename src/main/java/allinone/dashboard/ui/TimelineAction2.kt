/*
 * An action whose meaning depends on kind, reading a single untyped stored value as a callback, an
 * activity or a view model.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.mutableStateOf
import app.taldezo.MessageQueue
import app.main.ComposeActivity
import nl.fennotec.app.presentation.timeline.TimelineViewModel

class TimelineAction2(
    private val kind: Int,
    private val onTimelineError: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 0 runs an optional callback and returns Unit, and kind 1 builds a MessageQueue. Any
        // other kind calls fetchTimeline(false) and wraps uiState in a new mutableStateOf on each
        // call.
        when (kind) {
            0 -> {
                val result = onTimelineError as (() -> Unit)?
                result?.invoke()
                return Unit
            }

            1 -> return MessageQueue(
                (onTimelineError as ComposeActivity)
            )

            else -> {
                val result = onTimelineError as TimelineViewModel
                result.fetchTimeline(false)
                return mutableStateOf(result.uiState)
            }
        }
    }
}
