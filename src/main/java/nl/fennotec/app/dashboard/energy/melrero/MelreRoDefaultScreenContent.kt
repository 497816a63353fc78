/*
 * Replays MelreRoDefaultScreen with the captured view model, modifier and defaults, ignoring
 * invoke's flags. It passes changed with its lowest bit set, through a_2.o.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel

class MelreRoDefaultScreenContent(
  val viewModel: MelreRoViewModel,
  val modifier: Modifier?,
  val changed: Int,
  val defaults: Int,
) : (Composer, Int) -> Unit {

  override operator fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    val updatedChanged = androidx.compose.foundation.a_2.o(changed or 1)
    MelreRoDefaultScreen(viewModel, modifier, composer, updatedChanged, defaults)
  }
}
