/*
 * Splits the markdown into blocks and renders each one through a small regex pipeline: heading
 * detection on the block, list detection per line, then escaping and inline bold, italic and link
 * markup, all handed to Html.fromHtml.
 */
package markdown

import android.app.Activity
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.jalsanix.markymark.MarkyMark

/**
 * Builds the markdown renderer for the given activity: each block of the markdown (separated by a
 * blank line) becomes one TextView. Headings (#) are bold and larger, list items (- or *) get a
 * bullet, and inline **bold**, *italic* and [links](url) are kept; links open on tap.
 */
fun createMarkyMark(activity: Activity): MarkyMark<View> = MarkyMark { markdown ->
    markdown.replace("\r\n", "\n")
        .split(Regex("\n\\s*\n"))
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .map { block -> blockView(activity, block) }
}

private fun blockView(activity: Activity, block: String): View {
    // Without MULTILINE, only the block's first line can open a heading; DOT_MATCHES_ALL lets the
    // heading text take in the block's later lines.
    val heading = Regex("^(#{1,6})\\s+(.*)$", RegexOption.DOT_MATCHES_ALL).find(block)
    val text = heading?.groupValues?.get(2) ?: block
    // Lines are joined with <br> because Html.fromHtml would otherwise fold newlines into spaces.
    val html = text.lines().joinToString("<br>") { line ->
        val item = Regex("^\\s*[-*+]\\s+(.*)$").find(line)
        if (item != null) "&#8226; " + inlineHtml(item.groupValues[1]) else inlineHtml(line)
    }
    return TextView(activity).apply {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
        // Without LinkMovementMethod the links would show but not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        if (heading != null) {
            // # is the largest heading; each extra # makes it 2sp smaller, down to the body size.
            val level = heading.groupValues[1].length
            // Example: # gives 26 - 2 = 24sp and ### gives 20sp; ###### gives 14sp, which is
            // raised to 16sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (26 - 2 * level).coerceAtLeast(16).toFloat())
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }
}

/**
 * Escaping comes first, so only the markup added here becomes tags. Bold runs before italic, so **
 * pairs are used up before single stars are matched. The lookarounds stop a star inside a word
 * from opening italics.
 */
private fun inlineHtml(line: String): String =
    Html.escapeHtml(line)
        .replace(Regex("\\[([^]]+)]\\(([^)]+)\\)"), "<a href=\"$2\">$1</a>")
        .replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")
        .replace(Regex("(?<![*\\w])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![*\\w])"), "<i>$1</i>")
