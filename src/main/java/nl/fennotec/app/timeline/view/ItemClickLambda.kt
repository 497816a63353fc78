/*
 * Binds one timeline item to the click callback as a no-argument action, and each call forwards
 * that stored item.
 */
package nl.fennotec.app.timeline.view

import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

class ItemClickLambda(
    val onItemClicked: (TimelineItemUIModel) -> Unit,
    val item: TimelineItemUIModel
) : () -> Unit {
    override fun invoke() {
        onItemClicked(item)
    }
}
