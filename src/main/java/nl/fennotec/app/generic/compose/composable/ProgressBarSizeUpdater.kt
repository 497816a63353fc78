/*
 * Stores each reported IntSize into the captured MutableState, so readers of that state see the
 * latest size.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class ProgressBarSizeUpdater(@JvmField val progressBarSizeState: MutableState<IntSize>) :
    (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        progressBarSizeState.value = size
    }
}
