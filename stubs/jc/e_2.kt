// Stand-in for FirebaseApp (Firebase's app object, obfuscated `jc.e_2`; the Firebase SDK parts the
// app uses are not served by any registry): c() is the default app, b(type) hands out the Firebase
// components the app asks for by class (Remote Config, In-App Messaging).
package jc

import android.app.Application
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class e_2 private constructor(val context: Context) {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> b(type: Class<T>): T = components.getOrPut(type) { create(type) } as T

    private fun create(type: Class<*>): Any = when (type) {
        ze.k_2::class.java -> ze.k_2(context)
        pd.j_2::class.java -> pd.j_2()
        else -> throw IllegalArgumentException("No Firebase component ${type.name} in this app")
    }

    companion object {
        @Volatile
        private var instance: e_2? = null

        /** initializeApp: sets up the default app for [context]'s application. */
        @JvmStatic
        fun d(context: Context): e_2 = synchronized(this) {
            // This stub always creates the app, unlike Firebase's initializeApp, which returns
            // null when no FirebaseOptions can be read from the app's resources.
            instance ?: e_2(context.applicationContext ?: context).also { instance = it }
        }

        /**
         * getInstance: the default app. Like Firebase's own init provider, it is set up for the
         * running application on first use.
         */
        @JvmStatic
        fun c(): e_2 = instance ?: d(currentApplication())

        private fun currentApplication(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
