/*
 * Draws a card body as a padded, start-aligned column: first a dot icon tinted with the color
 * resource given at construction, then the stored text drawn by HtmlText with start padding. The
 * color is looked up from colorRes each time the body composes.
 */
package nl.fennotec.app.support.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.extension.padding

internal class BtCardContent(
    private val colorRes: Int,
    private val text: String
) : Function3<ColumnScope, Composer, Int, Unit> {
  /**
   * With $changed = 16, (16 and 81) = 16, so the body is skipped when composer.skipping is true.
   * With $changed = 17, (17 and 81) = 17, so the column is always composed.
   */
  public override fun invoke(
    `$this$BTCard`: ColumnScope,
    composer: Composer,
    `$changed`: Int
  ) {
    // Skipped only when the inputs are unchanged and the composer allows skipping
    if (`$changed` and 0b1010001 != 0b0010000 || !composer.skipping) {
      Column(modifier = Modifier.padding(Dimens.contentPadding),
          horizontalAlignment = Alignment.Start) {
        val painter = painterResource(R.drawable.ic_online_dot, composer, 0)
        val color: Color = colorResource(colorRes, composer)
        // SrcIn keeps only the icon's shape and fills it with the resolved color, so the
        // drawable's own colors are replaced.
        Image(painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
            colorFilter = ColorFilter.tint(color = color, blendMode = BlendMode.SrcIn))
        HtmlText(text, Modifier.padding(start = Dimens.itemSpacing), 0L, null, null, composer,
            0b00110000, 0b00011100)
      }
    } else {
      // Keeps the output from the last composition for this group instead of building it again.
      composer.skipToGroupEnd()
    }
  }
}
