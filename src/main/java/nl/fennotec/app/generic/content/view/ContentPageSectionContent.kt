/*
 * Replays NewsSection for the stored section when invoked, with flags OR'd with 1 before a_2.o.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import app.content.ui.NewsSectionUIModel

class ContentPageSectionContent(
  private val section: NewsSectionUIModel,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    NewsSection(
      section,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
