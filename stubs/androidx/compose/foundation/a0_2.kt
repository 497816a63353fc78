// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation:
// TextView helpers of the app, and stringResource for Java callers.
package androidx.compose.foundation

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object a0_2 {
    /** Shows [text] in the view, or hides the view (gone) when there is no text. */
    @JvmStatic
    fun s(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /**
     * Sets the string [resId] formatted with [argument], with each of [spans] applied to where the
     * argument stands in the result.
     */
    @JvmStatic
    fun q(view: TextView, @StringRes resId: Int, argument: CharSequence, spans: List<Any>) {
        val formatted = view.context.getString(resId, argument)
        val spannable = SpannableString(formatted)
        val start = formatted.indexOf(argument.toString())
        if (start >= 0) {
            val end = start + argument.length
            spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        view.text = spannable
    }

    /**
     * Sets [text] in the view with each pair's spans applied where the pair's part first occurs in
     * it; a part that is null, empty or not found gets no spans.
     */
    @JvmStatic
    fun r(view: TextView, text: CharSequence, parts: List<Pair<String?, List<Any>>>) {
        val spannable = SpannableString(text)
        parts.forEach { (part, spans) ->
            val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
            if (start >= 0) {
                val end = start + part!!.length
                spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }
        view.text = spannable
    }

    /** stringResource(resId) for callers that hold the composer themselves. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun t(@StringRes resId: Int, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(resId)

    /** stringResource(resId, formatArgs) for callers that hold the composer themselves. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun u(@StringRes resId: Int, formatArgs: Array<Any>, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(resId, *formatArgs)

    /** stringResource(resId) as the app's source composables call it. */
    @androidx.compose.runtime.Composable
    fun t(@StringRes resId: Int): String = androidx.compose.ui.res.stringResource(resId)
}
