package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores a scaled copy of the measured width into scrollToPosition.
 */
class WidthRecorder(
    val scale: Double,
    val scrollToPosition: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Width is packed in the upper 32 bits of the size
        if (it.size.width > 0) {
            scrollToPosition.value = (scale * it.size.width).toInt()
        }
    }
}
