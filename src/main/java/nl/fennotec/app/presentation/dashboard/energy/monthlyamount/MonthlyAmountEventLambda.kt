package nl.fennotec.app.presentation.dashboard.energy.monthlyamount

import nl.fennotec.app.domain.product.model.EnergyProduct

// kind 0 dispatches the increase event, any other kind maps a contract type to its text
internal class MonthlyAmountEventLambda(
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Kind selects the body, so callers must pass an argument of the type that branch casts to; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any =
        when (kind) {
            0 -> {
                val actions = p0 as MonthlyAmountActions
                actions.onIncrease()
                Unit
            }
            else -> {
                val amount = p0 as EnergyProduct.ContractType
                // The text is derived from the enum constant name, so renaming a constant changes
                // what is produced.
                androidx.compose.foundation.a_2.g(amount.name)
            }
        }
}
