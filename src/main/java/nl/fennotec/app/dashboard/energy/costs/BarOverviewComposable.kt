/*
 * Holds the arguments of one barOverview call so the composer can re-run that call on its own.
 * invoke ignores its own Int, calls barOverview again with the stored values and forces the call
 * to execute.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lanteria.model.LanteRiaBarOverviewUIModel

class BarOverviewComposable(
    val barOverview: LanteRiaBarOverviewUIModel,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        barOverview(
            barOverview = barOverview,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
