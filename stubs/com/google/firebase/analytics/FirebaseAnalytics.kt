// Stand-in for Firebase Analytics (not served by any registry): only the members FennoTec calls.
// There is no analytics backend: events and user properties go to logcat, and the stand-in keeps
// what was logged (loggedEvents, userProperties) so that it can be inspected.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap

class FirebaseAnalytics private constructor() {

    private val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
    private val properties = ConcurrentHashMap<String, String>()

    /** The events logged so far, oldest first: each name with its parameters. */
    val loggedEvents: List<Pair<String, Map<String, Any?>>>
        get() = events.toList()

    /** The user properties set so far. */
    val userProperties: Map<String, String>
        get() = properties.toMap()

    /**
     * Any name is kept here; Firebase Analytics drops events with invalid names, such as names
     * over 40 characters.
     */
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()
        events.add(name to values)
        Log.d(TAG, "$name $values")
    }

    /** Sets the user property [name] to [value]; a null value removes it. */
    fun setUserProperty(name: String, value: String?) {
        if (value == null) properties.remove(name) else properties[name] = value
        Log.d(TAG, "user property $name = $value")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * The context is ignored here; Firebase Analytics builds its instance from it.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
