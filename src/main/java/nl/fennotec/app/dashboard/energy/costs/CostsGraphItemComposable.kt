/*
 * Renders one page item of the costs graph. invoke reads the change flags and the composer to
 * decide whether the item can be skipped. Otherwise it builds a LanteRiaGraphSection from the
 * item's fields and wraps onItemSelected so that each selection also reports activePage.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import graph.GraphPeriod
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import app.dashboard.graph.CostsGraphXTickUIModel

/**
 * Item content lambda that renders one LanteRiaGraphDetailsUIModel as a graph section for
 * activePage.
 */
class CostsGraphItemComposable(
    val isEnabled: Boolean,
    val featureFlags: FeatureToggles,
    val onFAQClick: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val onItemSelected: (CostsGraphXTickUIModel?, GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>) -> Unit,
    val activePage: GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>,
) : (LanteRiaGraphDetailsUIModel, Composer, Int) -> Unit {
    override fun invoke(
        p1: LanteRiaGraphDetailsUIModel,
        p0: Composer,
        p2: Int,
    ) {
        // Skip recomposition when the item is unchanged and the composer allows skipping
        var dirty = p2
        // Bits 0xe are the item's three-bit slot. A value of 0 means the caller did not say, so
        // the composer compares the item itself and records 4 when it changed or 2 when it is the
        // same.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (p0.changed(p1)) 4 else 2
        }
        // This test needs bits 1 and 4 set and bits 0, 3 and 6 clear, meaning nothing is forced
        // and both slots report unchanged. With p2 = 16 and an unchanged item, dirty is 18 and the
        // group is skipped when the composer allows it. With p2 = 0, dirty is 2, so the section
        // always renders.
        if ((dirty and 0x5b) == 18 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            LanteRiaGraphSection(
                graph = p1.graph,
                periodData = p1.selectedBar,
                onItemSelected = ItemSelectedHandler(onItemSelected, activePage),
                summary = p1.barOverview,
                isSelected = isEnabled,
                isExpanded = p1.showFreeElectricityButton,
                featureFlags = featureFlags,
                onFAQClick = onFAQClick,
                onFreeElectricityCardClicked = onFreeElectricityCardClicked,
                modifier = null,
                p0 = p0,
                changed = 0x200000,
                default = 512,
            )
        }
    }
}
