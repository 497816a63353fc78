/*
 * Casts its argument to PersonalAdviceActions and calls close on it.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice

internal class PersonalAdviceCloseLambda : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val actions = p0 as PersonalAdviceActions
        actions.close()
    }
}
