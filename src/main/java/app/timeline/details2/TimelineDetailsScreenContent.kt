/*
 * Captures the arguments of one TimelineDetailsWithHeader call so that the composable can be run
 * again later with a Composer. Each invoke passes the stored item, callbacks, modifier and
 * $default on unchanged, together with the Composer it receives.
 */
package app.timeline.details2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timeline.model.TimelineDetailUIModel
import nl.fennotec.app.timeline.view.details.TimelineDetailsWithHeader

public class TimelineDetailsScreenContent(
    val item: TimelineDetailUIModel,
    val onBackClicked: Function0<Unit>,
    val onActionButtonClicked: Function1<TimelineDetailUIModel.TimelineActionButtonUIModel, Unit>,
    val modifier: Modifier,
    val `$changed`: Int,
    val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_VARIABLE",
      "RedundantVisibilityModifier", "USELESS_CAST")
  public override fun invoke(p1: Composer, p2: Int) {
    TimelineDetailsWithHeader(
      item,
      onBackClicked,
      onActionButtonClicked,
      modifier,
      p1,
      androidx.compose.foundation.a_2.o(`$changed` or 0b0001),
      `$default`,
    )
  }
}
