/*
 * Keeps the navigation listener, back-button flag, page id and view model, and passes them to
 * ContentPageScreen each time it is invoked with a composer.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import nl.fennotec.app.generic.content.ContentNavigationListener
import app.content.ui.BankSelectionViewModel

class ContentPageDestinationContent(
  private val destinationsNavigation: ContentNavigationListener,
  private val showBackButton: Boolean,
  private val pageId: String,
  private val viewModel: BankSelectionViewModel?,
  private val flags: Int,
  private val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // The view model may be null here. flags gets its lowest bit set before a_2.o (for example, 2
    // becomes 3), and defaultFlags passes through as is.
    ContentPageScreen(
      destinationsNavigation,
      showBackButton,
      pageId,
      viewModel,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1),
      defaultFlags
    )
  }
}
