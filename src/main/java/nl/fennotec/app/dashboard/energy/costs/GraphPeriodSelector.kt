/*
 * Draws the row of period labels over a costs graph and reports taps upward. It keeps no state of
 * its own, so which label is highlighted depends only on the activePeriod the caller passes in,
 * usually after it has handled a tap.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graph.GraphPeriod
import items.BankItemList
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.generic.compose.composable.HighlightText
import nl.fennotec.app.generic.compose.composable.HorizontalItemSelector
import nl.fennotec.app.generic.compose.composable.InfoText

/**
 * The periods above a costs graph: dividers as plain info text, the active period highlighted and
 * the other periods as clickable labels that report the tapped period.
 */
@Composable
fun GraphPeriodSelector(
    periods: BankItemList,
    activePeriod: GraphPeriod,
    onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only entries of the BankItemList that are GraphPeriods are shown, so any other kind of item
    // is dropped, and an empty list gives an empty selector.
    HorizontalItemSelector(
        items = periods.filterIsInstance<GraphPeriod>().toImmutableList(),
        selectedItem = activePeriod,
        modifier = modifier,
    ) { item ->
        when (item) {
            is GraphPeriod.Divider -> InfoText(label = item.label)
            is GraphPeriod.Selectable<*> ->
                // The active period is not clickable, so selecting it again never reports a change.
                if (item == activePeriod) {
                    HighlightText(label = item.label)
                } else {
                    // The click hands back the period itself and changes nothing here; the
                    // highlight moves only once the caller passes that period back in as
                    // activePeriod.
                    ClickableLabel(label = item.label, onClick = { onPeriodSelected(item) })
                }
        }
    }
}
