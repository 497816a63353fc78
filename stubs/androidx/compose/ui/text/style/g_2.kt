// Stand-in for an obfuscated helper object of the Phrase over-the-air translations SDK (not served
// by any registry): its logger (a = info, b = error, d = at a severity; only messages at or above
// the severity threshold are logged), c, which names a locale bundle, and h, which turns a zero
// resource id into null.
package androidx.compose.ui.text.style

import android.util.Log
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.Severity

internal object g_2 {
    private const val TAG = "Phrase"

    /** The lowest severity that is logged. */
    @JvmField
    var a: Severity = Severity.Info

    fun a(message: String, throwable: Throwable?) = d(Severity.Info, message, throwable)

    fun b(message: String, throwable: Throwable?) = d(Severity.Error, message, throwable)

    fun d(severity: Severity, message: String, throwable: Throwable?) {
        if (severity.priority < a.priority) return
        Log.println(severity.priority, TAG, if (throwable != null) "$message\n${Log.getStackTraceString(throwable)}" else message)
    }

    /** The locale bundle as the log names it. */
    fun c(bundle: LocaleBundle): String =
        "${bundle.normalizedLocaleCode} (distribution ${bundle.distribution}, environment ${bundle.environment})"

    /** A resource id, or null when it is 0 (not found). */
    fun h(resourceId: Int): Int? = resourceId.takeIf { it != 0 }
}
