/*
 * Replays a LicenseSection call for the stored item, passing flags with its lowest bit set through
 * a_2.o (for example, 0 becomes 1).
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import app.content.ui.LicensesSectionUIModel

class ContentPageItemContent(
  private val item: LicensesSectionUIModel,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    LicenseSection(
      item,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
