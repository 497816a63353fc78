/*
 * Re-issues ContentPageDestination with the stored NavController, back-button flag and page id
 * when invoked.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

class ContentPageNavControllerContent(
  private val navController: NavController,
  private val showBackButton: Boolean,
  private val pageId: String,
  private val flags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // Only flags is passed, with its lowest bit set via a_2.o, and no default flags.
    ContentPageDestination(
      navController,
      showBackButton,
      pageId,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1),
    )
  }
}
