/*
 * Gives the costs details composables entry points that take the composer, changed flags and a
 * default mask. Each runs the composable of the same name inside LoweredCalls.compose. A parameter
 * whose bit (1 shl its position) is set falls back to the composable's own default, and the
 * changed flags are never read. Colours arrive as packed Long values and are turned back into
 * Color here.
 */
package nl.fennotec.app.dashboard.energy.costs

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.event.EventChannelFlow
import graph.GraphPeriod
import app.lanteria.model.LanteRiaBarOverviewUIModel
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import items.BankItemList
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsDetailsAction

// The costs details' composables as their compiled (lowered) restart lambdas call them: with the
// composer, its changed flags and a default mask (bit 1 shl n: parameter n left at its default).

/** [GraphPeriodSelector]; default bit 8 (or a null modifier) leaves the modifier at its default. */
internal fun GraphPeriodSelector(
    periods: BankItemList,
    activePeriod: GraphPeriod,
    onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    modifier: Modifier?,
    p0: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(p0) {
    // Fewer arguments resolve to the composable rather than to this function. Index 3 matches bit
    // 8.
    GraphPeriodSelector(periods, activePeriod, onPeriodSelected, modifier.orDefault(default, 3))
}

/** [HandleNavigation] on the view model's action flow, as its compiled restart lambda calls it. */
internal fun EventChannelFlow<CostsDetailsAction>.HandleNavigation(
    p0: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(p0) { HandleNavigation() }

/** [FixedLegendSection] in the caller's column, as its compiled restart lambdas call it. */
internal fun FixedLegendSection(
    scope: ColumnScope,
    lanteRia: LanteRiaDetailsGraphUIModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { FixedLegendSection(scope, lanteRia) }

/**
 * [barRow] in the caller's column, the colours packed; default bits 16 / 32 / 64 / 128 leave the
 * modifier, the body and amount colours and the marker at their defaults.
 */
internal fun ColumnScope.barRow(
    leadingIcon: Int?,
    amountTextRes: Int?,
    amountText: String,
    bodyText: String,
    modifier: Modifier?,
    bodyColor: Long,
    amountColor: Long,
    showBackground: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) {
    // Colours are rebuilt from their packed bits via toULong. defaultFlags 48 (16 + 32) gives the
    // plain Modifier, an onyx body and the passed amount colour. Bit 128 forces the marker off,
    // which matches its false default.
    barRow(
        leadingIcon,
        amountTextRes,
        amountText,
        bodyText,
        modifier.orDefault(defaultFlags, 4),
        if (defaultFlags and 32 != 0) colorResource(id = R.color.onyx) else Color(bodyColor.toULong()),
        if (defaultFlags and 64 != 0) colorResource(id = R.color.onyx) else Color(amountColor.toULong()),
        defaultFlags and 128 == 0 && showBackground,
    )
}

/** [barOverview]; default bit 2 (or a null modifier) leaves the modifier at its default. */
internal fun barOverview(
    barOverview: LanteRiaBarOverviewUIModel,
    modifier: Modifier?,
    p0: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(p0) {
    // Index 1 matches bit 2, because the modifier is the second parameter.
    barOverview(barOverview, modifier.orDefault(default, 1))
}
