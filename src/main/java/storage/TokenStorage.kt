/*
 * Persists auth tokens in private shared preferences and mirrors the access token in a state flow.
 * The access token is read from the flow, while the refresh token is read from preferences each
 * time.
 */
package storage

import android.content.Context
import auth.TokenProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The identity server tokens of the logged-in user, kept on the device. A stored access token means
 * the user is logged in; observers see every change, so a logout (clear) reaches them at once.
 */
class TokenStorage(context: Context) : TokenProvider {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Seeded from preferences at construction, so a token saved in an earlier session counts as
     * logged in at once.
     */
    private val authToken = MutableStateFlow(preferences.getString(KEY_ACCESS_TOKEN, null))

    val accessToken: String?
        get() = authToken.value

    val refreshToken: String?
        get() = preferences.getString(KEY_REFRESH_TOKEN, null)

    override fun accessToken(): String? = accessToken

    fun observeAuthToken(): Flow<String?> = authToken.asStateFlow()

    /**
     * Writes preferences first, then the flow; apply writes to disk in the background, but the
     * in-memory preferences already hold the value, and passing null removes the key.
     */
    fun saveAccessToken(token: String?) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply()
        authToken.value = token
    }

    /**
     * Leaves the flow alone, so observers see no change when only the refresh token is updated.
     */
    fun saveRefreshToken(token: String?) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    /**
     * Removes both keys in one edit, then sets the flow to null, which emits to observers unless
     * it was already null.
     */
    fun clear() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply()
        authToken.value = null
    }

    private companion object {
        const val PREFERENCES_NAME = "tokens"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
