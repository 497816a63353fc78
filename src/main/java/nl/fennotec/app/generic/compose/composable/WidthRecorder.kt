package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.f1_2
import androidx.compose.ui.layout.o_2

/**
 * Stores a scaled copy of the measured width into scrollToPosition.
 */
class WidthRecorder(
    val scale: Double,
    val scrollToPosition: f1_2<Int>
) : (o_2) -> Unit {
    override fun invoke(it: o_2) {
        // Width is packed in the upper 32 bits of the size
        if ((it.h() shr 32).toInt() > 0) {
            scrollToPosition.value = (scale * (it.h() shr 32).toInt()).toInt()
        }
    }
}
