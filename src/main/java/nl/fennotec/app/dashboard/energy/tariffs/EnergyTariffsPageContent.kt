/*
 * Holds one TariffListItem call for a PeriodItem page and repeats it with whatever composer is
 * given. The call carries the page's selected bar, selection and legend callbacks, tariff split,
 * feature toggles, optional overview and highlighted flag. Since all fields are read-only, the
 * same page is redrawn identically until a new instance replaces this one.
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

class EnergyTariffsPageContent(
    val page: PeriodItem,
    val selectedItem: GraphBarItem?,
    val onItemSelected: (GraphBarItem) -> Unit,
    val onTariffLegendClick: (TariffSplit) -> Unit,
    val split: TariffSplit?,
    val featureFlags: FeatureToggles,
    val overview: EnergyTariffOverviewUIModel?,
    val highlighted: Boolean,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // changedFlags gets bit 0 set before a_2.o, and defaultFlags are passed unchanged as
        // changedMask1.
        TariffListItem(
            page = page,
            selectedItem = selectedItem,
            onItemSelected = onItemSelected,
            onTariffLegendClick = onTariffLegendClick,
            split = split,
            overview = overview,
            highlighted = highlighted,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
            featureFlags = featureFlags,
        )
    }
}
