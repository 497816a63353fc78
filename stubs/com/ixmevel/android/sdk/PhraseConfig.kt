// Stand-in for the Phrase over-the-air translations SDK's settings (not served by any registry):
// how long reading the cached translations may take.
package com.ixmevel.android.sdk

object PhraseConfig {
    /** Milliseconds; a negative value reads without a time limit. */
    @JvmField
    var timeout: Long = 700L
}
