/*
 * Stores the inputs for a ContentSections call and repeats that call each time it is invoked with
 * a composer.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark

class ContentPageLayoutWrapper(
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
    // The model and the modifier may be null. The lowest bit of flags is set before a_2.o (8
    // becomes 9), and defaultFlags is forwarded as is.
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
