/*
 * Holds the card model, three click callbacks and a modifier, and forwards them to
 * InternetDetailsContent when run as a (Composer, Int) function. Unlike
 * InternetDetailsScreenContent, it takes no back callback.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class InternetDetailsScreenNoBack(
    val uiModel: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    val onImproveInternetClicked: () -> Unit,
    val onSupportClicked: () -> Unit,
    val onChangeInternetSettingsClicked: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored, and only changedFlags gets its lowest bit set.
        InternetDetailsContent(
            uiModel,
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
