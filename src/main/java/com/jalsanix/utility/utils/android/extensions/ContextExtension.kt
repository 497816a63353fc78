package com.jalsanix.utility.utils.android.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts [intent] from this context; when no installed app can handle it, [onError] gets the
 * failure instead of the app crashing.
 */
fun Context.safeStartActivity(intent: Intent, onError: (Throwable) -> Unit) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onError(e)
    }
}
