/*
 * Replays InfoCardSection for a WideImageSectionUIModel together with the MarkyMark renderer.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import com.jalsanix.markymark.MarkyMark
import app.content.ui.WideImageSectionUIModel

class ContentPageMarkdownSectionContent(
  private val section: WideImageSectionUIModel,
  private val markyMark: MarkyMark<View>,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // flags is OR'd with 1 before a_2.o, so an even value such as 2 becomes 3.
    InfoCardSection(
      section,
      markyMark,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
