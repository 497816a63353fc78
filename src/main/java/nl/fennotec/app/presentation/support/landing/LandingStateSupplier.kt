/*
 * Hands the support landing screen its product state, calling startObserving on every invocation
 * before wrapping productsState with r1_2.c.
 */
package nl.fennotec.app.presentation.support.landing

import androidx.compose.runtime.State
import androidx.compose.runtime.r1_2

internal class LandingStateSupplier(val viewModel: SupportLandingViewModel) : () -> State<SupportLandingState> {
    override operator fun invoke(): State<SupportLandingState> {
        viewModel.startObserving()
        return r1_2.c(viewModel.productsState)
    }
}
