/*
 * Draws the normal tariff details content for one EnergyTariffsDaysUIModel page, reading the
 * latest tariff state and loading flag from two Compose State holders on every run. Each callback
 * is a method reference on the shared view model, so page, FAQ, legend, bank-item and
 * item-selection events go straight to it. Before drawing, it works out whether the day list
 * changed and lets the composer skip the whole group when it can.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel
import state.ComparisonState
import app.energy.tariff.EnergyTariffsDaysUIModel
import app.energy.tariff.EnergyTariffsDetailsUIModel

class EnergyTariffsDetailsScreenHost(
    val viewModel: EnergyTariffsDetailsViewModel,
    val featureFlags: FeatureToggles,
    val tariffDetailsState: State<ComparisonState<EnergyTariffsDetailsUIModel, Unit>>,
    val isLoading: State<Boolean>,
) :
    Function3<EnergyTariffsDaysUIModel, Composer, Int, Unit> {
    override fun invoke(it: EnergyTariffsDaysUIModel, composer: Composer, changed: Int) {
        var tmpChanged = changed
        // When the caller left bits 1–3 empty, the composer is asked: 0b0100 marks the day list as
        // changed and 0b0010 marks it as the same.
        if ((changed and 0b1110) == 0) {
            tmpChanged = tmpChanged or if (composer.changed(it)) 0b0100 else 0b0010
        }
        // Skip when the argument is unchanged and the composer may skip this group
        if ((tmpChanged and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changedMask0 moves the argument's bits 1–3 up to bits 4–6: tmpChanged 0b0100 shifted
            // left by 3 is 0b100000, so changedMask0 becomes 0x8020.
            NormalEnergyTariffsDetailsContent(
                tariffDetailsState = tariffDetailsState.value,
                dayList = it,
                isLoading = isLoading.value,
                onPageSelected = viewModel::onPageSelected,
                featureFlags = featureFlags,
                onFaqClick = viewModel::onFaqClick,
                onTariffLegendClick = viewModel::onTariffLegendClick,
                onBankItemClick = viewModel::onBankItemClick,
                onItemSelected = viewModel::onItemSelected,
                modifier = null,
                composer = composer,
                changedMask0 = 0x8000 or (tmpChanged shl 3 and 0b1110000),
                changedMask1 = 512,
            )
        }
    }
}
