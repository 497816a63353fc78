/*
 * Writes a layout node's composite key hash through the composer in two steps.
 */
package nodes

import androidx.compose.runtime.Composer

/** The steps of the app's compiled (lowered) layout code that write a layout node's properties. */
object NodeHelpers {
    /** Remembers the key [hash] and sets [value] (the hash) on the current node with [block]. */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        // The block is queued for the applier's current node and runs when changes are applied,
        // not at this point.
        composer.apply(value, block)
    }
}
