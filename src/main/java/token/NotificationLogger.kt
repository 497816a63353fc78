/*
 * Stores a single device token string in its own private preferences file; a read returns null
 * until a token has been saved.
 */
package token

import android.content.Context

/**
 * Remembers the push device token last registered with the backend, so a changed token can be
 * sent as an update of the old one.
 */
class NotificationLogger(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getToken(): String? = preferences.getString(KEY_DEVICE_TOKEN, null)

    /**
     * Saving null removes the stored token; apply writes to disk in the background.
     */
    fun saveToken(deviceToken: String?) {
        preferences.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "notifications"
        const val KEY_DEVICE_TOKEN = "device_token"
    }
}
