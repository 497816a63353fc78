// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation: it
// opens a web address in the browser, and reports a Compose node under a foreign applier.
package androidx.compose.foundation

import android.content.Context
import android.content.Intent
import android.net.Uri

object k_2 {
    /** Opens [url] with the app that handles it, normally the browser. */
    @JvmStatic
    fun s(context: Context?, url: String) {
        checkNotNull(context) { "no context to open $url from" }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Started from any context, including the application context, so it runs in its own task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** What Compose raises when a layout node is emitted under an applier of another type. */
    @JvmStatic
    fun t(): Nothing = throw IllegalStateException("Invalid applier")
}
