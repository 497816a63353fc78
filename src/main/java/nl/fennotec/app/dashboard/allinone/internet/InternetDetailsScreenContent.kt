/*
 * Holds the arguments of InternetDetailsCardSection so it can be run later as a (Composer, Int)
 * function. The card model, the back callback, the three click callbacks and the modifier are
 * forwarded unchanged.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class InternetDetailsScreenContent(
    val uiModel: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    val onBackPressed: () -> Unit,
    val onImproveInternetClicked: () -> Unit,
    val onSupportClicked: () -> Unit,
    val onChangeInternetSettingsClicked: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int given to invoke is not used. changedFlags is forwarded with its lowest bit set
        // through a_2.o, and defaultFlags is passed as is.
        InternetDetailsCardSection(
            uiModel,
            onBackPressed,
            onImproveInternetClicked,
            onSupportClicked,
            onChangeInternetSettingsClicked,
            modifier,
            p1,
            a_2.o(changedFlags or 1),
            defaultFlags
        )
    }
}
