/*
 * Runs one of two actions chosen by type: 0 hands arg2 to a day-item callback held in arg1, and
 * any other value calls onCostsClick on the EnergyRenewalController in arg1 with the offer in
 * arg2.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel
import nl.fennotec.app.renewal.energy.view.EnergyRenewalController
import app.energy.tariff.EnergyTariffsDayItem

class EnergyTariffsActionLambda(val arg1: Any?, val type: Int, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        // Both casts throw if arg1 or arg2 hold another type, and a null arg2 cannot be cast to
        // EnergyTariffsDayItem.
        0 -> arg1.let { onPageItemClick -> (onPageItemClick as (EnergyTariffsDayItem) -> Unit)(arg2.let { it as EnergyTariffsDayItem }) }
        else -> (arg1 as EnergyRenewalController).onCostsClick(arg2 as EnergyRenewalOfferUIModel)
    }
}
