/*
 * Repeats a VoipDetailsContent call for a ComparisonState of VoipDetailsUiModel. It passes on the
 * retry, change-package, support, details and settings callbacks in the order they were captured.
 * Only the Composer given to invoke is used.
 */
package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import state.ComparisonState
import uimodel.VoipDetailsUiModel

class VoipDetailsScreenContent(
    val state: ComparisonState<VoipDetailsUiModel, Unit>,
    val onClickRetry: () -> Unit,
    val onClickChangePackage: () -> Unit,
    val onClickSupport: () -> Unit,
    val onClickVoipDetails: () -> Unit,
    val onClickChangeSettings: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // All five callbacks are () -> Unit, so the compiler cannot catch them being swapped; this
        // order must match VoipDetailsContent's parameters.
        VoipDetailsContent(
            this.state,
            this.onClickRetry,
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
