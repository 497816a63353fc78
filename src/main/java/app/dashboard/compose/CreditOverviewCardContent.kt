/*
 * Captures the active dashboard model, four click callbacks and a modifier. It calls
 * MobileUsageContent with them each time it is invoked with a composer.
 */
package app.dashboard.compose

import dashboard2.CreditStatus
import dashboard2.DashboardState
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

class CreditOverviewCardContent(
    val uiModel: DashboardState.ActiveDashboard,
    val onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    val onCreditCardClicked: (CreditStatus) -> Unit,
    val onSimCardButtonClicked: () -> Unit,
    val onInvoicesClicked: () -> Unit,
    val modifier: androidx.compose.ui.f_2,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.i_2
        // The second argument must be an Int but is otherwise unused. changedBits is sent with bit
        // 1 set, so 4 becomes 5.
        p2 as Int
        MobileUsageContent(
            uiModel,
            onBuyExtraClicked,
            onCreditCardClicked,
            onSimCardButtonClicked,
            onInvoicesClicked,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedBits or 1),
            defaultBits,
        )
    }
}
