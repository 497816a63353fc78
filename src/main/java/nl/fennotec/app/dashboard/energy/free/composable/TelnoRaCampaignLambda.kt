/*
 * Captures the campaign, the UI model, both click callbacks, the modifier and the flags of one
 * InfoCard call, so invoking it with a Composer emits that same InfoCard again.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import energy3.EnergyCampaignUIModel
import telnora.TelnoRaUiModel

class TelnoRaCampaignLambda(
    val campaign: EnergyCampaignUIModel,
    val uiModel: TelnoRaUiModel,
    val onWhyTelnoRaClicked: () -> Unit,
    val onInstagramClicked: (String) -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The changed argument is unused, and InfoCard gets changedFlags ORed with 1 and passed
     * through a_2.o, so 0 becomes 1 and 6 stays 7 before that call.
     */
    override operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        val modifier = modifier
        val defaultFlags = defaultFlags
        val flags = changedFlags
        InfoCard(
            campaign,
            uiModel,
            onWhyTelnoRaClicked,
            onInstagramClicked,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(flags or 1),
            defaultFlags,
        )
    }
}
