/*
 * Returns true only while the state's animatable runs and enabled is false.
 */
package nl.fennotec.app.generic.compose.pullrefresh

class CanRefreshPredicate(
    private val state: PullRefreshState,
    private val enabled: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.animatable.isRunning && !enabled
    }
}
