/*
 * Replays ContentTopBar with the back-button flag, title and close callback; flags is OR'd with 1
 * before a_2.o.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer

class ContentPageTitleBarContent(
  private val showBackButton: Boolean,
  private val title: String,
  private val onCloseClick: () -> Unit,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    ContentTopBar(
      showBackButton,
      title,
      onCloseClick,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1)
    )
  }
}
