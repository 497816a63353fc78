/*
 * Passes all or part of a stored card to a single callback, chosen by action.
 */
package allinone.dashboard.ui

import app.insight.ui.RangeItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class DashboardCardClickAction(
    private val action: Int,
    private val card: Any?,
    private val onClick: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Action 0 sends the internetCardDetails of an active dashboard; any other action needs
        // the card to be a RangeItem, and a card of another type throws ClassCastException.
        when (action) {
            0 -> onClick.invoke((card as AllInOneDashboardUIModel.ActiveDashboardUIModel).internetCardDetails)
            else -> onClick.invoke((card as RangeItem))
        }
    }
}
