package app.cache.entry

import android.content.SharedPreferences

/**
 * The app's key-value store on top of [preferences]. A flag never written reads as false.
 */
class PreferenceStore(val preferences: SharedPreferences) {

    fun readBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    /** Stores [value] under [key]; null removes the entry, so it reads as false again. */
    fun writeBoolean(key: String, value: Boolean?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putBoolean(key, value)
        }.apply()
    }
}
