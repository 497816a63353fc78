/*
 * When kind is 0, calls the stored callback with Free and returns Unit. Any other kind runs
 * MainViewModel.runAction on target and returns its result.
 */
package nl.fennotec.app.more.settings

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.presentation.main.MainViewModel

// Holds two unrelated actions, chosen by kind
class DashboardTypeSelectorLambda(
    val kind: Int,
    val target: Any
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> {
      @Suppress("UNCHECKED_CAST")
      val onDashboardTypeToggled = target as (TelnoRaDashboardType) -> Unit
      onDashboardTypeToggled(TelnoRaDashboardType.Free)
    }

    else -> MainViewModel.runAction(target as MainViewModel)
  }
}
