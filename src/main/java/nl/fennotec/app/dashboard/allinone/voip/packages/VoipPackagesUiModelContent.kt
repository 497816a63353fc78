/*
 * Repeats a BundleList call for one VoipPackagesUIModel and its toggle callback with the modifier
 * and flags captured at construction. The Int passed to invoke is ignored.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import voip.packages.VoipPackagesUIModel

class VoipPackagesUiModelContent(
    val uiModel: VoipPackagesUIModel,
    val onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The forwarded flags always have the lowest bit set, so 8 becomes 9.
        BundleList(
            this.uiModel,
            this.onTogglePackage,
            this.modifier,
            composer,
            a_2.o(this.changed or 1),
            this.defaultFlags
        )
    }
}
