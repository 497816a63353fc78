/*
 * Forwards a call that carries a composer, changed flags and a default mask to the source
 * ContentSections, run under LoweredCalls.compose with that composer. The composer must not be
 * null, and the changed flags are never read.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark

/**
 * ContentSections as the app's compiled (lowered) Compose code calls it: with the composer,
 * changed flags and default mask (bit 8: modifier left at its default).
 */
fun ContentSections(
  model: ContentPageUIModel?,
  markyMark: MarkyMark<View>,
  onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  modifier: Modifier?,
  composer: Composer?,
  @Suppress("UNUSED_PARAMETER") changed: Int,
  defaults: Int,
) = LoweredCalls.compose(composer!!) {
  // Example: defaults = 8 passes plain Modifier whatever is given; defaults = 0 with a null
  // modifier also passes Modifier; otherwise the given modifier is used.
  ContentSections(model, markyMark, onQuickLinkClick, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}
