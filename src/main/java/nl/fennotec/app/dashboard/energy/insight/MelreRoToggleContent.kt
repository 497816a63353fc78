package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts the price cap toggle with the captured arguments.
class MelreRoToggleContent(
    public val enabled: Boolean,
    public val checked: Boolean,
    public val onMelreRoToggle: (Boolean) -> Unit,
    public val modifier: Modifier?,
    public val `$changed`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  /**
   * The `flags` argument is unused; the captured masks drive the restart.
   */
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // `$changed` or 1 forces the restarted call to recompose; `$default` keeps the same defaulted
    // parameters.
    MelreRoToggle(enabled, checked, onMelreRoToggle, modifier, composer,
        androidx.compose.foundation.a_2.o(`$changed` or 1), `$default`)
  }
}
