// Stand-in for v0, an obfuscated class the app's shrunk build placed in
// androidx.compose.animation.core. The app calls i: a cost in cents, or null when it is zero, so
// cost lines without a value are left out.
package androidx.compose.animation.core

object v0 {
    @JvmStatic
    fun i(cents: Long): Long? = cents.takeIf { it != 0L }
}
