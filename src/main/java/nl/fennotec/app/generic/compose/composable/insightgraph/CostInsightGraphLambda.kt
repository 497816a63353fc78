/*
 * Holds every argument of one CostInsightGraph call so that the call can be replayed with a new
 * Composer when its scope recomposes.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import items.BankItemList
import energy.insightgraph.CoreGraphConfig
import energy.insightgraph.GraphLayout
import energy.insightgraph.BarLayout
import app.insight.ui.UsageCostsItem

// Re-invokes CostInsightGraph with the captured arguments when its scope recomposes.
class CostInsightGraphLambda(
    val xAxisItems: BankItemList,
    val yAxisItems: BankItemList,
    val xAxisScale: UsageCostsItem,
    val yAxisScale: UsageCostsItem,
    val yAxisUnit: String,
    val timeUnit: InsightTimeUnit,
    val onItemSelected: (Int) -> Unit,
    val modifier: Modifier,
    val coreConfig: CoreGraphConfig,
    val coreState: GraphLayout,
    val graphState: BarLayout,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The p2 argument is ignored. The first flag word has its lowest bit forced on before
     * updateChangedFlags, so 6 becomes 7. The second word goes through updateChangedFlags without
     * that bit, and defaultFlags is forwarded as captured.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        CostInsightGraph(
            xAxisItems,
            yAxisItems,
            xAxisScale,
            yAxisScale,
            yAxisUnit,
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
