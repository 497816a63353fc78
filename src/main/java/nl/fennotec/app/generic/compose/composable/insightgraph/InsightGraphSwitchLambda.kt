/*
 * Replays one of two composables when its scope recomposes, picked by kind: EnergyXAxis for kind 0
 * and EmailCard otherwise. The four loosely typed fields change meaning with kind, so the caller
 * must supply values whose types match the chosen branch, or the casts fail.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.support.contact.EmailCard
import contact.EmailInfoUiModel
import energy.insightgraph.CoreGraphConfig
import energy.insightgraph.SimpleBarLayout
import items.BankItemList

// kind 0 re-invokes EnergyXAxis, any other kind re-invokes EmailCard.
class InsightGraphSwitchLambda(
    val uiModel: Any?,
    val graphState: Any?,
    val xAxisItems: Any?,
    val emailInfoActions: Function<*>,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int,
    val kind: Int
) : (Composer?, Int) -> Unit {
    /**
     * The p2 argument is ignored; both branches set the lowest bit of the first flag word and pass
     * changedFlags1 as captured.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            // For kind 0, emailInfoActions must be an (Int) -> Unit.
            0 -> EnergyXAxis(
                uiModel as CoreGraphConfig,
                graphState as SimpleBarLayout,
                xAxisItems as BankItemList,
                emailInfoActions as (Int) -> Unit,
                modifier,
                p1,
                updateChangedFlags(changedFlags or 1),
                changedFlags1,
            )

            else -> EmailCard(
                uiModel as EmailInfoUiModel,
                graphState as () -> Unit,
                xAxisItems as () -> Unit,
                emailInfoActions as () -> Unit,
                modifier,
                p1,
                updateChangedFlags(changedFlags or 1),
                changedFlags1,
            )
        }
    }
}
