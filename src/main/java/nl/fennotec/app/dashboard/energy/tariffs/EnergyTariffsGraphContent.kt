/*
 * Keeps the full argument list of a TariffDetailsSection call and replays that call on each
 * invoke: one PeriodGraph, the selected bar, its callbacks, an optional overview, the enabled
 * switch and the tariff split. featureFlags travels with the rest. Nullable values such as
 * selectedItem, overview, split and modifier pass through as stored.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import app.energy.tariff.EnergyTariffOverviewUIModel
import app.energy.tariff.PeriodItem

class EnergyTariffsGraphContent(
    val graph: PeriodItem.PeriodGraph,
    val selectedItem: GraphBarItem?,
    val onItemSelected: (GraphBarItem) -> Unit,
    val onTariffLegendClick: (TariffSplit) -> Unit,
    val featureFlags: FeatureToggles,
    val overview: EnergyTariffOverviewUIModel?,
    val enabled: Boolean,
    val split: TariffSplit?,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // changedMask0 is a_2.o applied to changedFlags with bit 0 set, and defaultFlags go in
        // unchanged as changedMask1.
        TariffDetailsSection(
            graph = graph,
            selectedItem = selectedItem,
            onItemSelected = onItemSelected,
            onTariffLegendClick = onTariffLegendClick,
            overview = overview,
            enabled = enabled,
            split = split,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
            featureFlags = featureFlags,
        )
    }
}
