/*
 * Adapters with the argument list of restart callers. Each takes the composer, changed flags and a
 * default mask, and calls the typed composable of EnergyInsightScreen.kt inside
 * LoweredCalls.compose. Loosely typed callbacks are cast back to their item types with of(). The
 * modifier is resolved with orDefault from the mask and the modifier's parameter index. The casts
 * are unchecked, so a callback that receives a value of another type fails only when it is
 * invoked.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightUiModel
import app.insight.ui.GroupedTimeUiModel
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightMelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import uistate.UiState
import nl.fennotec.app.generic.compose.composable.orDefault

// The energy insight's composables as their compiled (lowered) restart lambdas call them: with the
// composer, changed flags and a default mask (bit 1 shl n: parameter n left at its default). The
// compiled code types the callbacks loosely; each hands on the item type its composable gives it.

@Suppress("UNCHECKED_CAST")
private fun <P> Function1<*, Unit>.of() = this as (P) -> Unit

/** [EnergyInsightContent]; the modifier is parameter 17. */
@JvmName("EnergyInsightContentLowered")
fun EnergyInsightContent(
    state: UiState,
    summary: EnergyInsightUiModel?,
    filter: GroupedTimeUiModel?,
    chart: EnergyInsightGraphUiModel?,
    costs: EnergyInsightDetailsUiModel?,
    melreRoState: EnergyInsightMelreRoState,
    melreRoEnabled: Boolean,
    onPageChange: (EnergyInsightType) -> Unit,
    onTimeRangeChange: (Any?) -> Unit,
    onCategoryClick: (EnergyInsightType) -> Unit,
    onEnergyItemClick: (EnergyInsightType) -> Unit,
    onCostItemClick: (EnergyInsightType) -> Unit,
    onRetryClicked: () -> Unit,
    onConsumptionEstimationClick: () -> Unit,
    onInsightInformationClicked: () -> Unit,
    onMelreRoToggle: (Boolean) -> Unit,
    onMelreRoButtonClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Arguments go on in the typed order, and costs lands in the details slot. Only the callbacks
    // whose types differ are cast; the rest pass as they are. Index 17 makes 1 shl 17, or 131072,
    // the mask bit that keeps the default modifier.
    EnergyInsightContent(
        state, summary, filter, chart, costs, melreRoState, melreRoEnabled, onPageChange.of(),
        onTimeRangeChange.of(), onCategoryClick, onEnergyItemClick.of(), onCostItemClick.of(), onRetryClicked,
        onConsumptionEstimationClick, onInsightInformationClicked, onMelreRoToggle, onMelreRoButtonClick,
        modifier.orDefault(default, 17),
    )
}

/** [EnergyInsightDetails]; the modifier is parameter 15. */
@JvmName("EnergyInsightDetailsLowered")
fun EnergyInsightDetails(
    summary: EnergyInsightUiModel?,
    filter: GroupedTimeUiModel?,
    chart: EnergyInsightGraphUiModel?,
    costs: EnergyInsightDetailsUiModel?,
    melreRoState: EnergyInsightMelreRoState,
    melreRoEnabled: Boolean,
    onPageChange: (EnergyInsightType) -> Unit,
    onTimeRangeChange: (Any?) -> Unit,
    onCategoryClick: (EnergyInsightType) -> Unit,
    onEnergyItemClick: (EnergyInsightType) -> Unit,
    onCostItemClick: (EnergyInsightType) -> Unit,
    onConsumptionEstimationClick: () -> Unit,
    onMelreRoButtonClick: () -> Unit,
    onInsightInformationClicked: () -> Unit,
    onMelreRoToggle: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Same shape without the state and retry. Index 15 makes bit 32768 the one that keeps the
    // default modifier.
    EnergyInsightDetails(
        summary, filter, chart, costs, melreRoState, melreRoEnabled, onPageChange.of(), onTimeRangeChange.of(),
        onCategoryClick, onEnergyItemClick.of(), onCostItemClick.of(), onConsumptionEstimationClick,
        onMelreRoButtonClick, onInsightInformationClicked, onMelreRoToggle, modifier.orDefault(default, 15),
    )
}

/** [EnergyInsightGraphs]; the modifier is parameter 4. */
@JvmName("EnergyInsightGraphsLowered")
fun EnergyInsightGraphs(
    chart: EnergyInsightGraphUiModel?,
    onEnergyItemClick: (EnergyInsightType) -> Unit,
    costs: EnergyInsightUiModel?,
    onCostItemClick: (EnergyInsightType) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Index 4 makes bit 16 of the mask the one that keeps the default modifier.
    EnergyInsightGraphs(chart, onEnergyItemClick.of(), costs, onCostItemClick.of(), modifier.orDefault(default, 4))
}

/** [GroupedTimeRange]; the modifier is parameter 2. */
@JvmName("GroupedTimeRangeLowered")
fun GroupedTimeRange(
    group: GroupedTimeUiModel,
    onRangeClick: (Any?) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { GroupedTimeRange(group, onRangeClick.of(), modifier.orDefault(default, 2)) }

/** [TimeUnitSelector] in the column [scope]; the modifier is parameter 1 (after the scope). */
@JvmName("TimeUnitSelectorLowered")
fun TimeUnitSelector(
    scope: ColumnScope,
    timeUnit: InsightTimeUnit?,
    modifier: Modifier?,
    onPageChange: (EnergyInsightType) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // with(scope) is needed because TimeUnitSelector is a ColumnScope extension. Here the modifier
    // comes before onPageChange, as in the typed declaration.
    with(scope) { TimeUnitSelector(timeUnit, modifier.orDefault(default, 1), onPageChange.of()) }
}

/** [MelreRoToggle]; the modifier is parameter 3. */
@JvmName("MelreRoToggleLowered")
fun MelreRoToggle(
    enabled: Boolean,
    checked: Boolean,
    onMelreRoToggle: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { MelreRoToggle(enabled, checked, onMelreRoToggle, modifier.orDefault(default, 3)) }

/** [EnergyInsightTopBar]. */
@JvmName("EnergyInsightTopBarLowered")
fun EnergyInsightTopBar(
    onStartIconClicked: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { EnergyInsightTopBar(onStartIconClicked) }
