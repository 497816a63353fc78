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

    /**
     * The outlined message of a missing definition parameter: [prefix] with the class's full name
     * and [quote] appended ("No value found for type 'x.Y'", as Koin words it).
     */
    @JvmStatic
    fun a(type: Class<*>, prefix: StringBuilder, quote: Char): String =
        prefix.append(type.name).append(quote).toString()
}
