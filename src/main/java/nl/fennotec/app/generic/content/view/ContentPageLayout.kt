/*
 * Captures one ContentSections call (the model, MarkyMark renderer, quick-link callback and
 * modifier) and re-issues it on invoke.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark

class ContentPageLayout(
  private val it: ContentPageUIModel?,
  private val markyMark: MarkyMark<View>,
  private val onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  private val modifier: Modifier?,
  private val flags: Int,
  private val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // Both the model and the modifier may be null. flags gets its lowest bit set before a_2.o (for
    // example, 6 becomes 7), and defaultFlags passes through unchanged.
    ContentSections(
      it,
      markyMark,
      onQuickLinkClick,
      modifier,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1),
      defaultFlags
    )
  }
}
