// Stand-in for Firebase Crashlytics (not served by any registry): only the members FennoTec calls.
// There is no crash backend: breadcrumbs and non-fatal reports go to logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /**
     * Kept nowhere, unlike Crashlytics, which uploads recorded exceptions at the next launch.
     */
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
