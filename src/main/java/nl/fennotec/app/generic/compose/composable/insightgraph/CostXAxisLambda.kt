/*
 * Holds the arguments of one CostXAxis call, including the BoxScope it extends, so the axis can be
 * replayed inside the same box when its scope recomposes.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import items.BankItemList
import energy.insightgraph.BarLayout
import energy.insightgraph.CoreGraphConfig

// Re-invokes CostXAxis on the captured box scope when its scope recomposes.
class CostXAxisLambda(
    val boxScope: BoxScope,
    val coreConfig: CoreGraphConfig,
    val graphState: BarLayout,
    val costsXAxisItems: BankItemList,
    val onItemSelected: (Int) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int
) : (Composer?, Int) -> Unit {
    /**
     * Only the first flag word is passed through updateChangedFlags, with its lowest bit set;
     * changedFlags1 is forwarded raw, and p2 is ignored.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        boxScope.CostXAxis(
            coreConfig,
            graphState,
            costsXAxisItems,
            onItemSelected,
            modifier,
            p1,
            updateChangedFlags(changedFlags or 1),
            changedFlags1
        )
    }
}
