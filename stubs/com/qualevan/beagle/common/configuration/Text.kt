// Stand-in for the Beagle debug-menu SDK (not served by any registry): only the members FennoTec
// calls. a_2 is Beagle's Text (a label of a debug-menu module), b_2.a(text) makes one from a string.
package com.qualevan.beagle.common.configuration

data class a_2(val text: CharSequence)

object b_2 {
    @JvmStatic
    fun a(text: CharSequence): a_2 = a_2(text)
}
