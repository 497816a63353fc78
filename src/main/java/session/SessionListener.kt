/*
 * Keeps the session start as an elapsedRealtime timestamp, which goes on counting in deep sleep
 * and ignores wall-clock changes.
 */
package session

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Observes the whole app process: a session starts when the app comes to the foreground and ends
 * when it goes to the background; its length is logged.
 */
class SessionListener : DefaultLifecycleObserver {
    private var sessionStart: Long? = null

    override fun onStart(owner: LifecycleOwner) {
        sessionStart = SystemClock.elapsedRealtime()
        Timber.i("Session started")
    }

    override fun onStop(owner: LifecycleOwner) {
        // A stop without a recorded start logs nothing.
        val start = sessionStart ?: return
        // Clearing the start makes a second onStop in a row a no-op.
        sessionStart = null
        // Example: a start at 10000 ms and a stop at 70000 ms log 60000 ms.
        Timber.i("Session ended after %d ms", SystemClock.elapsedRealtime() - start)
    }
}
