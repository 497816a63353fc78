/*
 * Holds the arguments for a GenericContentSection call and replays them whenever it is invoked
 * with a composer.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.ui.BankSelectionViewModel

class ContentPageByIdContent(
  private val modifier: Modifier?,
  private val contentPageId: String,
  private val viewModel: BankSelectionViewModel?,
  private val flags: Int,
  private val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // The lowest bit of flags is forced on before a_2.o, so 4 becomes 5; defaultFlags is passed
    // through unchanged.
    GenericContentSection(
      modifier,
      contentPageId,
      viewModel,
      p1,
      androidx.compose.foundation.a_2.o(flags or 1),
      defaultFlags
    )
  }
}
