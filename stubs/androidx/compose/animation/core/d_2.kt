// Stand-in for the obfuscated id helper of the Beagle debug-menu SDK (not served by any registry):
// d() makes a random module id, as Beagle's default module id does.
package androidx.compose.animation.core

import java.util.UUID

object d_2 {
    @JvmStatic
    fun d(): String = UUID.randomUUID().toString()
}
