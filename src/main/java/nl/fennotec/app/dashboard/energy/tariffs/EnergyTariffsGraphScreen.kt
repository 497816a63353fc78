/*
 * Repeats a TariffSplitRows call for a PeriodGraph with the stored selection, callbacks, feature
 * toggles, enabled switch and split, so the rows can be redrawn with any composer passed in.
 * Unlike the graph content holder it carries no overview, so TariffSplitRows gets only graph-level
 * data.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import app.energy.tariff.PeriodItem

class EnergyTariffsGraphScreen(
    val graph: PeriodItem.PeriodGraph,
    val selectedItem: GraphBarItem?,
    val onItemSelected: (GraphBarItem) -> Unit,
    val onTariffLegendClick: (TariffSplit) -> Unit,
    val featureFlags: FeatureToggles,
    val enabled: Boolean,
    val split: TariffSplit?,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // As in the other holders, bit 0 of changedFlags is set before a_2.o, and defaultFlags
        // pass unchanged.
        TariffSplitRows(
            graph = graph,
            selectedItem = selectedItem,
            onItemSelected = onItemSelected,
            onTariffLegendClick = onTariffLegendClick,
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
