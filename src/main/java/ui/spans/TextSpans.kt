/*
 * Builds styled text by splicing parts into numbered placeholders and attaching each part's spans
 * to the spliced characters only.
 */
package ui.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

/**
 * Shows [text] with each of [parts] put in for its placeholder (`%1$s`, `%2$s`, … in order) and
 * styled with that part's spans; the rest of the text keeps the view's own appearance.
 */
fun TextView.setText(text: String, parts: List<Pair<String, List<Any>>>) {
    val builder = SpannableStringBuilder()
    var rest = text
    parts.forEachIndexed { index, (part, spans) ->
        val placeholder = "%${index + 1}\$s"
        // Only the text after the previous part is searched, so placeholders must appear in order;
        // in "%2$s and %1$s" the %2$s stays as literal text.
        val at = rest.indexOf(placeholder)
        if (at < 0) return@forEachIndexed
        builder.append(rest.substring(0, at))
        val start = builder.length
        builder.append(part)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at its edges;
        // e.g. "Pay %1$s" with part "now" spans 4 to 7.
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        rest = rest.substring(at + placeholder.length)
    }
    builder.append(rest)
    setText(builder)
}
