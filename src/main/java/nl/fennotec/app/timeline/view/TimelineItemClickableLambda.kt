/*
 * Replays one TimelineItemCard call with the captured item, callback, modifier and default flags.
 * The incoming changed value is ignored, and changedFlags with its lowest bit set is passed
 * through a_2.o instead.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

class TimelineItemClickableLambda(
    val item: TimelineItemUIModel,
    val onItemClicked: (TimelineItemUIModel) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TimelineItemCard(
            item,onItemClicked,modifier,composer, a_2.o(changedFlags or 1), defaultFlags)
    }
}
