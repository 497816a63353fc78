// Stand-in for Firebase core's FirebaseApp (not served by any registry): only the members FennoTec calls.
// Its components are the stand-ins under stubs/com/google/firebase that FennoTec looks up through it.
package com.google.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseApp private constructor() {

    /** The component of the given type that the default app holds, or null when it has none. */
    fun <T> get(anInterface: Class<T>): T? = when (anInterface) {
        FirebaseCrashlytics::class.java -> anInterface.cast(FirebaseCrashlytics.getInstance())
        else -> null
    }

    companion object {
        private val instance = FirebaseApp()

        /**
         * Never throws, unlike Firebase, which throws IllegalStateException before the default app
         * is initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = instance
    }
}
