// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime: the
// runtime's snapshot state factories (SnapshotStateKt), as the app's compiled (lowered) code calls
// them.
package androidx.compose.runtime

import kotlinx.coroutines.flow.StateFlow

object t2_2 {
    /** mutableStateOf(value): an observable value with structural equality. */
    @JvmStatic
    fun <T> i(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation): a value computed from other states, kept until one of them changes. */
    @JvmStatic
    fun <T> g(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** collectAsState(flow): the flow's current value as a State, updated as it emits. */
    @JvmStatic
    fun <T> d(flow: StateFlow<T>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): a3_2<T> {
        lateinit var state: State<T>
        LoweredCalls.compose(composer) { state = flow.collectAsState() }
        // A new object on every call, unlike the State that collectAsState remembers across
        // recompositions; its value reads that State.
        return object : a3_2<T> {
            override val value: T get() = state.value
        }
    }
}
