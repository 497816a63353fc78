/*
 * Wraps SharedPreferences with typed read and write helpers. Every write uses apply, so it returns
 * before the data reaches disk. A nullable write removes the key instead of storing null.
 */
package app.cache.entry

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's key-value store on top of [preferences]. A flag never written reads as false.
 */
class PreferenceStore(val preferences: SharedPreferences) {

    companion object {
        /** The allocation permission pop-ups seen: the time per energy contract id, stored as JSON. */
        fun loadShownPopUps(store: PreferenceStore): Map<String, String> =
            store.readString("last_shown_allocation_pop_up")
                ?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
                .orEmpty()
    }

    /**
     * The false default makes an absent key and a stored false read alike.
     */
    fun readBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    /** Stores [value] under [key]; null removes the entry, so it reads as false again. */
    fun writeBoolean(key: String, value: Boolean?) {
        preferences.edit().apply {
            // Example: writeBoolean with null, followed by readBoolean, gives false, because the
            // key is gone.
            if (value == null) remove(key) else putBoolean(key, value)
        }.apply()
    }

    /** The text stored under [key], or null when none is. */
    fun readString(key: String): String? = preferences.getString(key, null)

    /** Stores [value] under [key]; null removes the entry. */
    fun writeString(key: String, value: String?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }

    /** The number stored under [key], or [default] when none is. */
    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    /** Stores [value] under [key]. */
    fun writeLong(key: String, value: Long) {
        // Unlike the string and boolean writers, this one has no way to remove the key.
        preferences.edit().putLong(key, value).apply()
    }
}
