// Stand-in for the Phrase over-the-air translations SDK (obfuscated `j_2`, its translations
// repository; not served by any registry): only the members FennoTec calls. There is no OTA
// distribution to reach, so an update keeps the bundled translations.
package com.ixmevel.android.sdk

import android.content.Context
import androidx.compose.ui.text.style.g_2

class j_2(val context: Context) {

    /** Updates the translations: with no OTA distribution configured, the bundled strings stay. */
    fun c() {
        g_2.a("No over-the-air translations configured; using the bundled strings", null)
    }
}
