/*
 * Holds the arguments of one EnergyUsageCard call so that call can be repeated later with whatever
 * composer is supplied.
 */
package app.dashboard2

import consumption.ConsumptionUiState
import metadata.MetaDataUiState

class ConsumptionCardInvoker(
    val uiState: ConsumptionUiState,
    val metaDataUIState: MetaDataUiState,
    val onConsumptionCardClicked: () -> Unit,
    val modifier: androidx.compose.ui.f_2?,
    val changed: Int,
    val defaults: Int
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    /**
     * force is ignored. The stored changed value is ORed with 1 and passed through a_2.o, and
     * every other value is forwarded as stored.
     */
    override fun invoke(composer: androidx.compose.runtime.i_2, force: Int) {
        EnergyUsageCardKt.EnergyUsageCard(uiState, metaDataUIState, onConsumptionCardClicked, modifier, composer, androidx.compose.foundation.a_2.o(changed or 1), defaults)
    }
}
