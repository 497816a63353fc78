/*
 * Casts its argument to MonthlyAmountActions, calls onDecrease on it and returns Unit.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount

internal class MonthlyAmountResetLambda : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val actions = p0 as MonthlyAmountActions
        actions.onDecrease()
        return Unit
    }
}
