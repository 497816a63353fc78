/*
 * Turns a missing handler for an intent into a callback. safeStartActivity passes the
 * ActivityNotFoundException to onError, and startActivitySafely shows toastMessage as a short
 * toast for it, or nothing when it is null.
 */
package com.jalsanix.utility.utils.android.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Starts [intent] from this context; when no installed app can handle it, [onError] gets the
 * failure instead of the app crashing.
 */
fun Context.safeStartActivity(intent: Intent, onError: (Throwable) -> Unit) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; other exceptions from startActivity still
        // propagate.
        onError(e)
    }
}

/**
 * Starts [intent] like [safeStartActivity]; when no app can handle it, [toastMessage] (if any) is
 * shown to the user.
 */
fun Context.startActivitySafely(intent: Intent, toastMessage: String?) =
    safeStartActivity(intent) { toastMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() } }
