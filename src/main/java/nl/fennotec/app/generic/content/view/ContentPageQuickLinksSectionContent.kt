/*
 * Holds a quick-links section, its click callback and a non-null modifier, and replays the
 * QuickLinksSection call when invoked with a composer.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel

class ContentPageQuickLinksSectionContent(
  private val it: GenericContentSectionUIModel.QuickLinksSectionUIModel,
  private val onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  private val modifier: Modifier,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // The click callback is handed on unchanged. flags gets its lowest bit set before a_2.o, so 10
    // becomes 11.
    QuickLinksSection(
      it,
      onQuickLinkClick,
      modifier,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
