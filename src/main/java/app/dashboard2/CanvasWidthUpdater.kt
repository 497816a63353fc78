/*
 * Each call wraps the argument's h() result in t0.k_2 and writes it into canvasWidth.
 */
package app.dashboard2

import androidx.compose.runtime.f1_2

class CanvasWidthUpdater(val canvasWidth: f1_2<t0.k_2>) : (androidx.compose.ui.layout.o_2) -> Unit {

    override fun invoke(it: androidx.compose.ui.layout.o_2) {
        canvasWidth.value = t0.k_2(it.h())
    }
}
