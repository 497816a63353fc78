/*
 * Repeats a VoipPackagesContent call for a ComparisonState of VoipPackagesUIModel with its retry
 * and toggle callbacks, modifier and flags, using the Composer given to invoke.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import state.ComparisonState
import voip.packages.VoipPackagesUIModel

class VoipPackagesStateContent(
    val state: ComparisonState<VoipPackagesUIModel, Unit>,
    val onClickRetry: () -> Unit,
    val onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * This parameter named changed is ignored. this.changed below reads the captured field, not
     * this argument.
     */
    override fun invoke(composer: Composer, changed: Int) {
        VoipPackagesContent(
            this.state,
            this.onClickRetry,
            this.onTogglePackage,
            this.modifier,
            composer,
            a_2.o(this.changed or 1),
            this.defaultFlags
        )
    }
}
