// Stand-in for the Phrase over-the-air translations SDK's version store (not served by any
// registry): the fetched translations version per locale bundle hash, and when updates were last
// checked for.
package com.ixmevel.android.sdk

import android.content.SharedPreferences

class VersionStore(val preferences: SharedPreferences) {
    /** Epoch seconds of the last check for updates, as a string; null before the first. */
    var lastTimeCheckedForUpdate: String?
        get() = preferences.getString(LAST_CHECK, null)
        set(value) = preferences.edit().putString(LAST_CHECK, value).apply()

    private companion object {
        const val LAST_CHECK = "last_time_checked_for_update"
    }
}
