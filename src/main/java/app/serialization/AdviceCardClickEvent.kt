/*
 * Routes an advice card tap to the matching monthly amount action.
 */
package app.serialization

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountActions

/**
 * The monthly amount screen's event for a tap on its advice card: kind 1 confirms (opens the
 * advice information), any other kind lowers (opens the personal advice). Handed to the screen's
 * [MonthlyAmountActions] listener.
 */
class AdviceCardClickEvent(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        // Anything other than a MonthlyAmountActions fails this cast with a ClassCastException.
        val actions = p0 as MonthlyAmountActions
        if (kind == 1) actions.onConfirm() else actions.onDecrease()
        // The result is always Unit; only the listener call matters.
        return Unit
    }
}
