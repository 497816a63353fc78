/*
 * Holds an active dashboard model, seven card callbacks and a modifier, and on each invoke calls
 * AllInOneDashboard again with these arguments and the given Composer. The internet and promotion
 * callbacks take one untyped argument, and the other five take none. The values are fixed when the
 * object is built, so drawing different data needs a new instance, and the lowest bit of changed
 * is set before updateChangedFlags.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

internal class DashboardContentComposable(
    private val dashboard: AllInOneDashboardUIModel.ActiveDashboardUIModel,
    private val onInternetCardClicked: (Any?) -> Unit,
    private val onTvCardClicked: () -> Unit,
    private val onClickPromotionCard: (Any?) -> Unit,
    private val onVoipCardClicked: () -> Unit,
    private val onSupportCardClicked: () -> Unit,
    private val onInvoicesCardClicked: () -> Unit,
    private val onContractCardClicked: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AllInOneDashboard(
            dashboard,
            onInternetCardClicked,
            onTvCardClicked,
            onClickPromotionCard,
            onVoipCardClicked,
            onSupportCardClicked,
            onInvoicesCardClicked,
            onContractCardClicked,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
