/*
 * Holds every argument of one EnergyInsightGraph call so that the call can be replayed with a new
 * Composer when its scope recomposes. Unlike the cost version, it also takes an EnergyInsightType
 * and a SimpleBarLayout. The captured values are fixed at construction, so a replay uses exactly
 * the inputs of the composition that created it.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import items.BankItemList
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import energy.insightgraph.CoreGraphConfig
import energy.insightgraph.GraphLayout
import energy.insightgraph.SimpleBarLayout
import app.insight.ui.EnergyItemUiModel

// Re-invokes EnergyInsightGraph with the captured arguments when its scope recomposes.
class EnergyInsightGraphLambda(
    val xAxisItems: BankItemList,
    val yAxisItems: BankItemList,
    val xAxisScale: EnergyItemUiModel,
    val yAxisScale: EnergyItemUiModel,
    val yAxisUnit: String,
    val insightType: EnergyInsightType,
    val timeUnit: InsightTimeUnit,
    val onItemSelected: (Int) -> Unit,
    val modifier: Modifier,
    val coreConfig: CoreGraphConfig,
    val coreState: GraphLayout,
    val graphState: SimpleBarLayout,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * As in the cost lambda, p2 is ignored and the first flag word gets its lowest bit set, so 4
     * becomes 5; both flag words pass through updateChangedFlags.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        EnergyInsightGraph(
            xAxisItems,
            yAxisItems,
            xAxisScale,
            yAxisScale,
            yAxisUnit,
            insightType,
            timeUnit,
            onItemSelected,
            modifier,
            coreConfig,
            coreState,
            graphState,
            p1,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags,
        )
    }
}
