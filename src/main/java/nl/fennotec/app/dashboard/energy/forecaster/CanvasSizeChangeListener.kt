/*
 * Writes the size of the layout it is attached to into a shared MutableState, so anything reading
 * canvasSize sees the most recent IntSize.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class CanvasSizeChangeListener(
    @JvmField val canvasSize: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        canvasSize.value = coordinates.size
    }
}
