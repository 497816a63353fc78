package app.dashboard2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Stores the measured size of the canvas in the given state.
 */
class CanvasWidthUpdater(
    val canvasWidthState: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {

    /**
     * Stores the full size in pixels, height as well as width. Each layout pass overwrites the
     * previous value.
     */
    override fun invoke(it: LayoutCoordinates) {
        canvasWidthState.value = it.size
    }
}
