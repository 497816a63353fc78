// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.animation: the
// outlined step of a data class's hashCode that folds in a Boolean field.
package androidx.compose.animation

object i0_2 {
    /** The hash so far with [value]'s hash added, times [multiplier] (31) for the next field. */
    @JvmStatic
    fun a(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
