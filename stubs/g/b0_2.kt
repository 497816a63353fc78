// Stand-in for the Phrase over-the-air translations SDK's activity delegate type (obfuscated
// `g.b0_2`; not served by any registry): an androidx.appcompat.app.AppCompatDelegate.
package g

typealias b0_2 = androidx.appcompat.app.AppCompatDelegate
