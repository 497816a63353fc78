/*
 * Binds one BundleCard to the shared toggle callback, so each switch change reports both the new
 * checked value and the card it came from.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import voip.packages.VoipPackagesUIModel

class PackageToggleHandler(
    val onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    val uiModel: VoipPackagesUIModel.BundleCard,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        this.onTogglePackage(isChecked, this.uiModel)
    }
}
