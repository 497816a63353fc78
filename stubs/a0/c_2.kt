// Stand-in for the minified Compose geometry helpers (a0.c_2): Offset's coordinates as functions.
package a0

import androidx.compose.ui.geometry.Offset

object c_2 {
    /** The offset's horizontal coordinate (Offset.x). */
    @JvmStatic
    fun d(offset: Offset): Float = offset.x
}
