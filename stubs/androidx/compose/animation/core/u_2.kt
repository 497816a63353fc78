// Stand-in for u_2, a class into which the app's shrunk build merged unrelated library code (a
// Play services measurement flag, kotlinx-serialization's JSON encoder checks, Room's cursor
// helper, Compose's complex square root) and two BigDecimal helpers. The app calls only h: whether
// an amount is zero at any scale (0 and 0.00 both are, unlike BigDecimal.equals).
// The tree's decompiled copy (src/main/java/androidx/compose/animation/core/u_2.kt) stays out of
// the build: its serialization half needs the tree's own copy of kotlinx-serialization (codec/,
// app/serialization/), which is not in the build.
package androidx.compose.animation.core

import java.math.BigDecimal

object u_2 {
    @JvmStatic
    fun h(amount: BigDecimal): Boolean = amount.signum() == 0
}
