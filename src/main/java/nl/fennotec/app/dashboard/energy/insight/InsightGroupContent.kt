/*
 * Keeps the group, range callback, modifier and masks of one GroupedTimeRange call, and replays
 * that call on each invoke, ignoring the flags argument.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.insight.ui.GroupedTimeUiModel

// Restarts the grouped time range with the captured arguments.
class InsightGroupContent(
    public val group: GroupedTimeUiModel,
    public val onRangeClick: (Any?) -> Unit,
    public val modifier: Modifier?,
    public val `$changed`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // `$changed` is sent with bit 0 set, so 4 becomes 5.
    GroupedTimeRange(group, onRangeClick, modifier, composer,
        androidx.compose.foundation.a_2.o(`$changed` or 1), `$default`)
  }
}
