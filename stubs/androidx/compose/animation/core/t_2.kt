// Stand-in for an obfuscated helper the app's minifier placed in androidx.compose.animation.core:
// the Compose compiler's exhaustive `when` fallback in compiled composables, which opens and closes
// the branch's group and gives the error that ends the composition.
package androidx.compose.animation.core

import androidx.compose.runtime.Composer

object t_2 {
    /** The empty group of the unmatched branch [key], then NoWhenBranchMatchedException to throw. */
    @JvmStatic
    fun b(composer: Composer, key: Int): Throwable {
        composer.startReplaceableGroup(key)
        composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }
}
