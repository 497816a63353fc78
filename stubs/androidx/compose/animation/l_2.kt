// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.animation: the
// outlined step of the app's compiled (lowered) layout code that stores a node's composite key
// hash and sets it on the node.
package androidx.compose.animation

import androidx.compose.runtime.Composer

object l_2 {
    /** Remembers [hash] and applies [block] with [value] (the key hash) to the current node. */
    @JvmStatic
    fun <T> b(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
