// Stand-in for an obfuscated class the app's minifier placed in kotlinx.coroutines.flow:
// StateFlowKt's MutableStateFlow(value), for the app's Java callers.
package kotlinx.coroutines.flow

object c0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
