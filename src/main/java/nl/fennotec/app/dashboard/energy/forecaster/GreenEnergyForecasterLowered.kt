/*
 * Forwarders for the green energy forecaster's screen, greenest hours card, day chip, day selector
 * and scaffold, plus a GreenEnergyForecasterGraph object for the graph's legend item and graphs.
 * Each runs its target through LoweredCalls.compose with the given composer and resolves the
 * modifier from the mask with orDefault and the modifier's position. The changed value is never
 * used. DayChip receives changed and the mask first and onClick before selected, but calls its
 * target with text, selected, onClick.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import forecasterstate.ForecasterUiState
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel
import state.ComparisonState
import nl.fennotec.app.generic.compose.composable.orDefault

// The green energy forecaster's composables (GreenEnergyForecasterScreen.kt) as their compiled
// (lowered) restart lambdas call them: with the composer, changed flags and a default mask (bit
// 1 shl n: parameter n left at its default, here always the modifier), under the names they give
// them: the greenest hours are the GreenestHourCard.

/** [GreenEnergyForecasterScreen]; the modifier is parameter 1. */
internal fun GreenEnergyForecasterScreen(
    viewModel: GreenEnergyForecasterViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { GreenEnergyForecasterScreen(viewModel, modifier.orDefault(default, 1)) }

/** The card of the day's greenest hours ([GreenestHourCard]); the modifier is parameter 1. */
internal fun GreenestHours(
    greenestHours: String,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { GreenestHourCard(greenestHours, modifier.orDefault(default, 1)) }

/** [DayChip], [selected] or not; the modifier is parameter 3. */
internal fun DayChip(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
) = LoweredCalls.compose(composer) { DayChip(text, selected, onClick, modifier.orDefault(default, 3)) }

/** [DaySelector] ([AvailableDaysContent]'s day selector); the modifier is parameter 3. */
internal fun DaySelector(
    days: List<nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay>,
    day: nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay,
    onDaySelected: (nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { DaySelector(days, day, onDaySelected, modifier.orDefault(default, 3)) }

/** The screen's scaffold ([ForecasterScaffold]) by the name GreenEnergyForecasterContent; the modifier is parameter 6. */
@Suppress("UNCHECKED_CAST")
internal fun GreenEnergyForecasterContent(
    state: ComparisonState<ForecasterUiState, Unit>,
    uiModel: GreenEnergyForecastXTickUIModel?,
    onDaySelected: (nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay) -> Unit,
    onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
    isInteractive: Boolean,
    onRetryClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // onBarSelected is cast, unchecked, to the nullable-argument type that ForecasterScaffold
    // takes, so the same lambda object is passed on. The modifier is the seventh argument,
    // position 6, so mask bit 64 decides it.
    ForecasterScaffold(
        state, uiModel, onDaySelected, onBarSelected as (GreenEnergyForecastXTickUIModel?) -> Unit, isInteractive,
        onRetryClicked, modifier.orDefault(default, 6),
    )
}

/**
 * The forecaster graph's composables (GreenEnergyForecasterGraph.kt) as their compiled restart
 * lambdas call them, as one group: with the composer, changed flags and a default mask (bit 1 shl
 * n: parameter n left at its default).
 */
object GreenEnergyForecasterGraph {
    /** [LegendItem]; parameters 2 to 5 (modifier, icon, highlight, text colour) have defaults. */
    fun LegendItem(
        title: String,
        value: String,
        modifier: Modifier?,
        iconRes: Int?,
        isHighlighted: Boolean,
        textColor: Int,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = LoweredCalls.compose(composer) {
        // Each defaultable parameter is resolved from its own bit: 4 (position 2) goes to
        // orDefault for the modifier, 8 drops iconRes to null, 16 forces isHighlighted to false,
        // and 32 replaces textColor with R.color.white, so textColor is a colour resource id. For
        // example, default = 40 (8 + 32) draws no icon and white text, while keeping the modifier
        // and highlight that were passed in.
        LegendItem(
            title,
            value,
            modifier.orDefault(default, 2),
            if (default and 8 != 0) null else iconRes,
            default and 16 == 0 && isHighlighted,
            if (default and 32 != 0) R.color.white else textColor,
        )
    }

    /** [GraphWithAxis]; the modifier is parameter 4. */
    @Suppress("UNCHECKED_CAST")
    fun GraphWithAxis(
        graph: GreenEnergyForecastGraphUIModel,
        uiModel: GreenEnergyForecastXTickUIModel?,
        onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
        isInteractive: Boolean,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = LoweredCalls.compose(composer) {
        // The modifier is at position 4, so mask bit 16 decides it. onBarSelected is widened to
        // the nullable-argument type with the same unchecked cast as in
        // GreenEnergyForecasterContent.
        GraphWithAxis(graph, uiModel, onBarSelected as (GreenEnergyForecastXTickUIModel?) -> Unit, isInteractive, modifier.orDefault(default, 4))
    }

    /** [SelectableGraph]; the modifier is parameter 4. */
    @Suppress("UNCHECKED_CAST")
    fun SelectableGraph(
        graph: GreenEnergyForecastGraphUIModel,
        uiModel: GreenEnergyForecastXTickUIModel?,
        onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
        isInteractive: Boolean,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = LoweredCalls.compose(composer) {
        // This forwards to SelectableGraph in the same way: a default of 16 replaces the modifier
        // that was passed in with the default one.
        SelectableGraph(graph, uiModel, onBarSelected as (GreenEnergyForecastXTickUIModel?) -> Unit, isInteractive, modifier.orDefault(default, 4))
    }
}
