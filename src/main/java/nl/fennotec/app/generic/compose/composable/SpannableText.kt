package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.text.g0_2

/**
 * Text paired with the style to apply to it.
 */
data class SpannableText(
    val text: String,
    val style: g0_2,
) {
    /** Text in a span style, as the tariff rows highlight their amounts. */
    constructor(text: String, spanStyle: androidx.compose.ui.text.SpanStyle) : this(text, androidx.compose.ui.text.TextStyle.Default.merge(spanStyle))
}
