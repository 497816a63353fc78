/*
 * Renders FaqFooter for an EnergyTariffsDetailsUIModel that is handed in at call time, while the
 * callbacks, the showDetails switch and the feature toggles are fixed when the instance is built.
 * The details model is checked for change first, and the composer skips the group when the masks
 * show nothing changed and skipping is allowed. Otherwise FaqFooter gets the model with no
 * modifier.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.runtime.Composer
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import app.energy.tariff.EnergyTariffsDetailsUIModel

class EnergyTariffsDetailsSectionContent(
    val onPageSelected: (GraphBarItem) -> Unit,
    val onTariffSplitSelected: (TariffSplit) -> Unit,
    val showDetails: Boolean,
    val featureFlags: FeatureToggles,
    val onFaqClick: () -> Unit,
) :
    Function3<EnergyTariffsDetailsUIModel, Composer, Int, Unit> {
    override fun invoke(it: EnergyTariffsDetailsUIModel, composer: Composer, changed: Int) {
        var tmpChanged = changed
        // Bits 1–3 are filled in from composer.changed only when the caller gave no change state
        // for the model.
        if ((changed and 0b1110) == 0) {
            tmpChanged = tmpChanged or if (composer.changed(it)) 0b0100 else 0b0010
        }
        // Skip when the argument is unchanged and the composer may skip this group
        if ((tmpChanged and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 1–3 keep their place here: tmpChanged 0b0100 gives changedMask0 0x8004.
            // showDetails is passed as FaqFooter's enabled.
            FaqFooter(
                energyTariffsDetails = it,
                onItemSelected = onPageSelected,
                onTariffLegendClick = onTariffSplitSelected,
                enabled = showDetails,
                modifier = null,
                composer = composer,
                changedMask0 = tmpChanged and 0b1110 or 0x8000,
                changedMask1 = 64,
                featureFlags = featureFlags,
                onFaqClick = onFaqClick,
            )
        }
    }
}
