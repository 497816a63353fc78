// Stand-in for a minified logging helper that the app's build placed in
// androidx.compose.foundation.text (Firebase In-App Messaging's debug logger, not served by any
// registry): hands on to android.util.Log.
package androidx.compose.foundation.text

import android.util.Log

object z_2 {
    /** Logs [message] at debug level under the in-app messaging display tag. */
    @JvmStatic
    fun f(message: String) {
        Log.d("FIAM.Display", message)
    }
}
