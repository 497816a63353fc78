// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime: the
// runtime's LaunchedEffect as the app's compiled (lowered) Compose code calls it.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

object k0_2 {
    /** LaunchedEffect(key, block): runs [block] when it enters the composition and again when [key] changes. */
    @JvmStatic
    fun e(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        LoweredCalls.compose(composer) { LaunchedEffect(key, block) }
}
