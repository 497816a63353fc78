/*
 * Binds an action button to its click callback; invoking it with no arguments calls
 * onActionButtonClicked(item).
 */
package app.timeline.details2

import app.timeline.model.TimelineDetailUIModel

class ActionButtonClickHandler(
    val onActionButtonClicked: Function1<TimelineDetailUIModel.TimelineActionButtonUIModel, Unit>,
    val item: TimelineDetailUIModel.TimelineActionButtonUIModel,
) : Function0<Unit> {
  override fun invoke() {
    onActionButtonClicked(item)
  }
}
