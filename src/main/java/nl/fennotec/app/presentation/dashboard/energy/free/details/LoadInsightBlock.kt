/*
 * Wraps one view model call as a suspend function object that can be passed wherever a suspend
 * (CoroutineScope) block is expected.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details

import kotlinx.coroutines.CoroutineScope

/** The free energy details' insight load ([loadInsightState]) as the coroutine its view model launches. */
internal class LoadInsightBlock(private val viewModel: TelnoRaDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the load runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadInsightState()
}
