// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.animation.core:
// the outlined step of a data class's hashCode that folds in an Int field.
package androidx.compose.animation.core

object o0_2 {
    /** The hash so far with [value]'s hash added, times [multiplier] (31) for the next field. */
    @JvmStatic
    fun a(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
