/*
 * Repeats a VoipDetailsBody call for a VoipDetailsUiModel itself rather than a state. It forwards
 * four click callbacks, the modifier and the captured flags with the Composer given at invoke
 * time.
 */
package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uimodel.VoipDetailsUiModel

class VoipDetailsUiModelContent(
    val uiModel: VoipDetailsUiModel,
    val onClickChangePackage: () -> Unit,
    val onClickSupport: () -> Unit,
    val onClickVoipDetails: () -> Unit,
    val onClickChangeSettings: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The four callbacks share one type, so passing them in the wrong order would still
        // compile.
        VoipDetailsBody(
            this.uiModel,
            this.onClickChangePackage,
            this.onClickSupport,
            this.onClickVoipDetails,
            this.onClickChangeSettings,
            this.modifier,
            composer,
            a_2.o(this.changed or 1),
            this.defaultFlags
        )
    }
}
