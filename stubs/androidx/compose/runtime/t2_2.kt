// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime: the
// runtime's snapshot state factories (SnapshotStateKt), as the app's compiled (lowered) code calls
// them.
package androidx.compose.runtime

object t2_2 {
    /** mutableStateOf(value): an observable value with structural equality. */
    @JvmStatic
    fun <T> i(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation): a value computed from other states, kept until one of them changes. */
    @JvmStatic
    fun <T> g(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
