/*
 * Persists the dismissal time in private SharedPreferences and compares it with the current time.
 */
package appupdate

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Decides whether the preferred (optional) update may be offered: after the user dismissed the
 * prompt, it is not offered again until [REMIND_AFTER_MILLIS] have passed.
 */
class PreferredAppUpdateCheck(context: Context) {
	private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

	operator fun invoke(): Boolean {
		val dismissedAt = preferences.getLong(KEY_DISMISSED_AT, NEVER)
		// Example: dismissed at 10:00 and checked the next day at 09:59 gives false; at 10:00 or
		// later it gives true. With nothing recorded, the stored default of -1 always gives true.
		return dismissedAt == NEVER || System.currentTimeMillis() - dismissedAt >= REMIND_AFTER_MILLIS
	}

	/** Remembers that the user closed the preferred update prompt now. */
	fun markDismissed() {
		// apply writes asynchronously, but the in-memory preferences see the new time at once.
		preferences.edit().putLong(KEY_DISMISSED_AT, System.currentTimeMillis()).apply()
	}

	private companion object {
		const val PREFERENCES_NAME = "preferred_app_update"
		const val KEY_DISMISSED_AT = "dismissed_at"
		const val NEVER = -1L
		val REMIND_AFTER_MILLIS = TimeUnit.DAYS.toMillis(1)
	}
}
