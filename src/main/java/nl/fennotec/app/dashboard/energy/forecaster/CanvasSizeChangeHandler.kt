/*
 * Writes the size of the layout it is attached to into a shared MutableState, so readers of
 * canvasSize see the latest IntSize after each layout callback.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class CanvasSizeChangeHandler(
    @JvmField val canvasSize: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        canvasSize.value = coordinates.size
    }
}
