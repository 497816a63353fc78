/*
 * Picks an action by kind: 0 passes TariffSplit.GasPreSix to a captured callback, and any other
 * kind returns ProductHelper.create(payload), where payload must be a String or the cast throws.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import product.ProductHelper

class EnergyTariffsGasClickLambda(val kind: Int, val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> payload.let { it as (Any?) -> Unit }(TariffSplit.GasPreSix)
        else -> ProductHelper.create(payload as String)
    }
}
