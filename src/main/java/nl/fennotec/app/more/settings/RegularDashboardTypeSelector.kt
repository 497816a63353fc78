/*
 * Calls the stored callback with TelnoRaDashboardType.Regular each time it is invoked.
 */
package nl.fennotec.app.more.settings

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType

class RegularDashboardTypeSelector(
    val onDashboardTypeToggled: (TelnoRaDashboardType) -> Unit
) : () -> Unit {
  override operator fun invoke() {
    onDashboardTypeToggled(TelnoRaDashboardType.Regular)
  }
}
