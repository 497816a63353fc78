/*
 * Replays one TimelineScreen call with the captured refresh flag, the items state, the three
 * callbacks and the modifier. The changed parameter of invoke is ignored. Instead, changedFlags
 * with its lowest bit set is passed through a_2.o, and defaultFlags is passed unchanged.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel
import state.ComparisonState

class TimelineScreenLambda(
    val isRefreshing: Boolean,
    val items: ComparisonState<cl.BankItemList<TimelineItemUIModel>, Unit>,
    val onItemClicked: (TimelineItemUIModel) -> Unit,
    val onRetryClicked: () -> Unit,
    val onRefresh: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TimelineScreen(
isRefreshing,items,onItemClicked,onRetryClicked,onRefresh,modifier,composer, a_2.o(changedFlags or 1), defaultFlags)
    }
}
