/*
 * Re-issues TextSection for one text section model, rendered with the shared MarkyMark instance.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.markymark.MarkyMark
import android.view.View

class ContentPageTextSectionContent(
  private val it: GenericContentSectionUIModel.TextSectionUIModel,
  private val markyMark: MarkyMark<View>,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // flags has its lowest bit set before a_2.o; an odd value such as 5 stays 5.
    TextSection(
      it,
      markyMark,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
