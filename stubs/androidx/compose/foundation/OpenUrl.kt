// Stand-in for the app's minified "open a web address" helpers placed in androidx.compose.foundation:
// both forms hand on to k_2.s, which starts the browser.
package androidx.compose.foundation

import android.content.Context

/** Opens [url] in the app that handles it, normally the browser. */
fun Context.openUrl(url: String) = k_2.s(this, url)

/** Opens [url] from [hostContext] in the app that handles it, normally the browser. */
@JvmName("openUrlFrom")
fun openUrl(hostContext: Context, url: String) = k_2.s(hostContext, url)
