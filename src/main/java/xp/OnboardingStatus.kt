/*
 * Stores an onboarding-shown flag in a private SharedPreferences file.
 */
package xp

import android.content.Context

/**
 * Whether the user has been through onboarding, kept on the device.
 */
class OnboardingStatus(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * False until setOnboardingShown runs; nothing here sets it back.
     */
    fun isOnboardingComplete(): Boolean = preferences.getBoolean(KEY_ONBOARDING_SHOWN, false)

    fun setOnboardingShown() {
        // apply updates memory at once and writes to disk later, so a read right after sees true.
        preferences.edit().putBoolean(KEY_ONBOARDING_SHOWN, true).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "onboarding"
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}
