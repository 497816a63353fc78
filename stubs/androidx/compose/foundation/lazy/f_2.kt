// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.lazy:
// kotlinx.coroutines' cancelChildren on a context, and a let over two values that may be null.
package androidx.compose.foundation.lazy

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive

object f_2 {
    /** Whether the job of [context] is active (kotlinx.coroutines' CoroutineContext.isActive). */
    @JvmStatic
    fun o(context: CoroutineContext): Boolean = context.isActive

    /** Cancels the running children of the job in [context], leaving the job itself active. */
    @JvmStatic
    fun e(context: CoroutineContext) = context.cancelChildren()

    /** [block] applied to [first] and [second], or null when either of them is null. */
    @JvmStatic
    inline fun <A : Any, B : Any, R> v(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
