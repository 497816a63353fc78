/*
 * Captures the arguments of one TimelineItemContent call so it can be run again with a composer.
 * The incoming changed value is unused, and changedFlags or 1 is passed through a_2.o.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

class TimelineItemContentLambda(
    val item: TimelineItemUIModel,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TimelineItemContent(item,modifier,composer, a_2.o(changedFlags or 1), defaultFlags)
    }
}
