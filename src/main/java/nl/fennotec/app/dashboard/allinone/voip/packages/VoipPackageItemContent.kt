/*
 * Repeats a BundleCard call for one package card with its toggle callback, modifier and captured
 * flags. Invoke uses only the Composer passed in and ignores its Int argument.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import voip.packages.VoipPackagesUIModel

class VoipPackageItemContent(
    val uiModel: VoipPackagesUIModel.BundleCard,
    val onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The or 1 sets the lowest bit of the stored changed flags, so 2 becomes 3.
        BundleCard(
            this.uiModel,
            this.onTogglePackage,
            this.modifier,
            composer,
            a_2.o(this.changed or 1),
            this.defaultFlags
        )
    }
}
