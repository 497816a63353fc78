// Stand-in for an obfuscated helper object of the Phrase over-the-air translations SDK (shrunk into
// this package; not served by any registry): g, which reads a locale code.
package androidx.compose.material

import java.util.Locale

object y_2 {
    /** The locale a code names, written with '-' or '_' ("nl", "nl-NL", "nl_NL"). */
    fun g(code: String): Locale = Locale.forLanguageTag(code.replace('_', '-'))
}
