/*
 * Captures a layout scope, an optional InsightTimeUnit, a modifier and the page callback, and
 * re-runs TimeUnitSelector with them whenever it is invoked; flags is unused.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

// Restarts the insight tabs with the captured arguments.
class InsightTabsContent(
    public val insightTabsLayoutScope: androidx.compose.foundation.layout.l_2,
    public val timeUnit: InsightTimeUnit?,
    public val modifier: Modifier?,
    public val onPageChange: (EnergyInsightType) -> Unit,
    public val `$changed`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // timeUnit may be null and is forwarded as is; `$changed` gets bit 0 forced (8 becomes 9), and
    // `$default` passes unchanged.
    TimeUnitSelector(insightTabsLayoutScope, timeUnit, modifier,
        onPageChange, composer, androidx.compose.foundation.a_2.o(`$changed` or 1), `$default`)
  }
}
