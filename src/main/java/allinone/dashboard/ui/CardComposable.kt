/*
 * Calls VoipCard again, each time it is invoked with a Composer, using a stored VoIP details card,
 * click callback and modifier.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

internal class CardComposable(
    private val uiModel: AllInOneDashboardUIModel.ActiveDashboardUIModel.VoipDetailsCard,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changed is set before updateChangedFlags runs, while changed1 is
        // passed on as stored.
        VoipCard(
            uiModel,
            onClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
