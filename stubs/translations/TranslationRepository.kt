// Stand-in for the Phrase over-the-air translations SDK's translations repository (shrunk into
// package translations; not served by any registry): the cached translations files in [directory]
// (Android string resources XML, one file per locale bundle) and the translations last read.
package translations

import android.util.Xml
import java.io.File
import org.xmlpull.v1.XmlPullParser

class TranslationRepository(val directory: File) {
    /** The locale bundle hash and its translations, once read. */
    @Volatile
    var cachedTranslations: Pair<String, Translations>? = null

    /** Reads [file]'s <string name="..."> entries; throws FileNotFoundException when it is absent. */
    fun readTranslations(file: File): Translations = file.inputStream().use { input ->
        val parser = Xml.newPullParser().apply { setInput(input, null) }
        val strings = LinkedHashMap<String, String>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string") {
                val name = parser.getAttributeValue(null, "name")
                strings[name] = parser.nextText()
            }
        }
        Translations(strings)
    }
}
