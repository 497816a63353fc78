/*
 * Turns nested vertical drags into pull-to-refresh offset changes on the shared state. Downward
 * drag left over by the child goes to onPostScroll and grows the offset with damping, upward drag
 * reaches onPreScroll first and shrinks it toward 0, and onPreFling on release may start the
 * refresh. The offset changes in launched coroutines, so reads in the same callback still see the
 * old value.
 */
package nl.fennotec.app.generic.compose.pullrefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.log

class PullToRefreshNestedScrollConnection(
    private val state: PullRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val minDragFraction: Float,
) : NestedScrollConnection {
    var enabled: Boolean = false
    /**
     * The caller must set enabled and dragMultiplier; with the default 0 every computed delta is
     * 0.
     */
    var dragMultiplier = 0f
    var refreshThreshold = 0f
    private val dragExponent = 10.0f

    override suspend fun onPreFling(available: Velocity): Velocity {

        if (!state.isRefreshing && state.offset >= refreshThreshold) {
            onRefresh()
        }

        state.refreshEnabled.value = false

        // Consume nothing while the indicator is at rest
        return if (state.offset == 0f) Velocity.Zero
        else available
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled || state.isRefreshing) return Offset.Zero
        if (source != NestedScrollSource.Drag || available.y <= 0f) return Offset.Zero

        state.refreshEnabled.value = true

        // Dampen the drag the further the indicator is already pulled
        val div = 1f / (1f + log(state.offset + 1, dragExponent))
        // Example with offset 99: log base 10 of 100 is 2, so div is 1/3, raised to
        // minDragFraction if that is larger.
        val mult = if (div < minDragFraction) minDragFraction else div
        val modified = available.y * mult * dragMultiplier
        val dragAmount = state.offset + modified
        val delta = dragAmount - state.offset

        coroutineScope.launch {
            state.dragBy(delta)
        }

        // Consumes all vertical leftover so nothing else scrolls along with the pull.
        return available.copy(x = 0f)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        if (state.isRefreshing) return available.copy(x = 0f)
        if (source != NestedScrollSource.Drag || available.y >= 0f) return Offset.Zero

        state.refreshEnabled.value = true

        val modified = available.y * dragMultiplier
        val newOffset = state.offset + modified
        // Example: offset 10 and a scaled drag of -30 clamp to 0, giving delta -10.
        val clampedOffset = if (newOffset < 0f) 0f else newOffset
        val delta = clampedOffset - state.offset

        // Under half a pixel, for example with the offset already 0, nothing is consumed and the
        // child scrolls normally.
        return if (abs(delta) >= 0.5f) {
            coroutineScope.launch {
                state.dragBy(delta)
            }
            available.copy(x = 0f)
        } else Offset.Zero
    }
}
