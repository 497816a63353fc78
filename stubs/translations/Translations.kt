// Stand-in for the Phrase over-the-air translations SDK's translations (shrunk into package
// translations; not served by any registry): the strings of one locale, by resource name.
package translations

class Translations(val strings: Map<String, String>)
