/*
 * Keeps the arguments of one SupportSection call, so invoking it with a new Composer repeats that
 * call. The Int passed to invoke is ignored in favour of the stored flags.
 */
package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class VoipDetailsActionsContent(
    val onClickSupport: () -> Unit,
    val onClickVoipDetails: () -> Unit,
    val onClickChangeSettings: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The lowest bit of changed is always set before a_2.o receives it, so 4 becomes 5.
        SupportSection(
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
