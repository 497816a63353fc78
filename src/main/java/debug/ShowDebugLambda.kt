/*
 * Function0 whose action depends on kind. With kind 0, captured must be a DebugActivity, and a new
 * AllocationBottomSheetState goes to G0 with its L0() and tag "debug". Any other kind casts
 * captured to c_2 and calls j. A mismatched captured type throws ClassCastException.
 */
package debug

import allocation.AllocationBottomSheetState
import androidx.fragment.app.G0
import androidx.fragment.app.L0
import com.airbnb.lottie.compose.c_2
import com.airbnb.lottie.compose.j
import nl.fennotec.app.debug.DebugActivity

class ShowDebugLambda(
    val kind: Int,
    val captured: Any,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (captured as DebugActivity).run {
                AllocationBottomSheetState().G0(this.L0(), "debug")
            }
            else -> run {
                (captured as c_2).j()
            }
        }
}
