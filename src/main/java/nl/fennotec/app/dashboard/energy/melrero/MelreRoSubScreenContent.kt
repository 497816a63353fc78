/*
 * Dispatches on kind. Kind 0 casts target to a back callback and draws MelreRoTopBar; any other
 * kind casts it to InvoiceListViewModel and draws InvoiceListScreen. A mismatched target throws
 * ClassCastException. Invoke's flags are ignored in both branches.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.runtime.Composer
import nl.fennotec.app.more.invoice.InvoiceListScreen
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

class MelreRoSubScreenContent(
  val changed: Int,
  val kind: Int,
  val target: Any,
) : (Composer, Int) -> Unit {

  override operator fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val onBackPressed = target as () -> Unit
        MelreRoTopBar(onBackPressed, composer, androidx.compose.foundation.a_2.o(changed or 1))
      }
      else -> {
        val viewModel = target as InvoiceListViewModel
        InvoiceListScreen(viewModel, composer, androidx.compose.foundation.a_2.o(changed or 1))
      }
    }
  }
}
