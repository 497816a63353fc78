/*
 * A Boolean lambda over a PullRefreshState, with its computation chosen by kind at construction
 * and evaluated fresh on each invoke.
 */
package nl.fennotec.app.deeplink

import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState

/**
 * One of the app's merged compiled lambdas, [kind] naming the computation. The app uses kind 1:
 * the pull-refresh state's progress (PullRefreshState.progressState), whether its indicator turns,
 * which it does while a refresh runs.
 */
class DeeplinkDependencyProvider(
    private val kind: Int,
    private val state: PullRefreshState,
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        // Reads isRefreshing at call time, so repeated calls follow the state. Any kind other than
        // 1 throws IllegalArgumentException.
        1 -> state.isRefreshing
        else -> throw IllegalArgumentException("no computation of kind $kind")
    }
}
