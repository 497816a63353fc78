/*
 * Holds a not-activated dashboard model, two click callbacks, a modifier and two flag words, and
 * each time it is called with a Composer it calls pendingDashboard again with exactly those
 * values. The first flag word has its lowest bit set before it goes through updateChangedFlags,
 * and the second is passed on unchanged.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

internal class ActionsComposable(
    private val dashboard: AllInOneDashboardUIModel.NotActivatedDashboardUIModel,
    private val onClickInstallationSupport: () -> Unit,
    private val onClickSeeContractButton: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        pendingDashboard(
            dashboard,
            onClickInstallationSupport,
            onClickSeeContractButton,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
