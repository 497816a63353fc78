package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.f1_2

/**
 * Writes each reported size into the shared state, so readers of that state recompose with the
 * latest value.
 */
class ProgressBarSizeUpdater(@JvmField val progressBarSizeState: f1_2<t0.k_2>) :
    (t0.k_2) -> Unit {
    override fun invoke(size: t0.k_2) {
        progressBarSizeState.value = size
    }
}
