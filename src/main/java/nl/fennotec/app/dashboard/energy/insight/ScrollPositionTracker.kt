/*
 * On each invoke, converts the element's origin into e0()'s coordinate space and writes an Int
 * derived from it into the shared MutableState.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Stores the element's position within its parent as the scroll target.
class ScrollPositionTracker(
    public val scrollToPositionDelegate: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
  public override operator fun invoke(it: LayoutCoordinates): Unit {
    // A null e0() result leaves the position at Offset.Zero.
    val position: Offset = it.e0()?.localPositionOf(it, Offset.Zero) ?:
        Offset.Zero
    scrollToPositionDelegate.value = a0.c_2.d(position).toInt()
  }
}
