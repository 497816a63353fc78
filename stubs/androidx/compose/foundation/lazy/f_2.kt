// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.lazy:
// kotlinx.coroutines' cancelChildren on a context.
package androidx.compose.foundation.lazy

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

object f_2 {
    /** Cancels the running children of the job in [context], leaving the job itself active. */
    @JvmStatic
    fun e(context: CoroutineContext) = context.cancelChildren()
}
