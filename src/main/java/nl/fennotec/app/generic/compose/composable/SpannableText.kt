package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.text.g0_2

/**
 * Text paired with the style to apply to it.
 */
data class SpannableText(
    val text: String,
    val style: g0_2,
)
