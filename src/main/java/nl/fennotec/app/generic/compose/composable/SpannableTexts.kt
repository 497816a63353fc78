/*
 * Builds an AnnotatedString from plain text by styling every occurrence of each highlight's text,
 * then draws it with a single Text.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.collections.immutable.ImmutableList

/** A part of a text that is drawn in a style of its own (see [SpannableText]). */
typealias TextHighlight = SpannableText

/**
 * [text] in [style] and [color], where every occurrence of a highlight's text in [mask] is drawn in
 * that highlight's style instead.
 */
@Composable
fun SpannableText(
    mask: ImmutableList<SpannableText>,
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val annotated = buildAnnotatedString {
        append(text)
        mask.forEach { highlight ->
            if (highlight.text.isEmpty()) return@forEach
            // Empty highlight texts are skipped before this line, because indexOf of an empty
            // string finds a match at every step and the loop would never end.
            var start = text.indexOf(highlight.text)
            while (start >= 0) {
                addStyle(highlight.style.toSpanStyle(), start, start + highlight.text.length)
                // The search resumes after the end of each match, so matches don't overlap. In
                // aaa, the highlight aa styles only 0..2.
                start = text.indexOf(highlight.text, start + highlight.text.length)
            }
        }
    }
    // color replaces the style's colour for the plain text. Styled spans that carry their own
    // colour still show that colour.
    Text(text = annotated, modifier = modifier, style = style.copy(color = color))
}
