/*
 * Stores every argument of a FaqFooter call and repeats that call with a given composer: the
 * details model, the selection, legend and FAQ callbacks, the enabled switch and the feature
 * toggles. Because all fields are read-only, each invoke redraws from the same captured values,
 * and showing different data means building a new instance.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import app.energy.tariff.EnergyTariffsDetailsUIModel

class EnergyTariffsDetailsScreenContent(
    val energyTariffsDetails: EnergyTariffsDetailsUIModel,
    val onItemSelected: (GraphBarItem) -> Unit,
    val onTariffLegendClick: (TariffSplit) -> Unit,
    val enabled: Boolean,
    val featureFlags: FeatureToggles,
    val onFaqClick: () -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // changedFlags has its lowest bit forced on before a_2.o is applied, while defaultFlags go
        // through untouched.
        FaqFooter(
            energyTariffsDetails = energyTariffsDetails,
            onItemSelected = onItemSelected,
            onTariffLegendClick = onTariffLegendClick,
            enabled = enabled,
            featureFlags = featureFlags,
            onFaqClick = onFaqClick,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
        )
    }
}
