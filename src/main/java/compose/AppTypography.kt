/*
 * Only bodyHighlight is derived, as body copied with bold weight; the others are the very same
 * styles held in Typography.
 */
package compose

import androidx.compose.ui.text.font.FontWeight

/** The text styles of the personal advice screen under its names, from [Typography]. */
object AppTypography {
    val subtitle = Typography.titleMedium
    val subtitleHighlight = Typography.titleMediumEmphasized
    val body = Typography.body
    val bodyHighlight = Typography.body.copy(fontWeight = FontWeight.Bold)
}
