/*
 * Maps tariff reading DTOs to domain EnergyTariffPeriod values, converting each of the four price
 * components with toAmount and passing the period bounds through unchanged.
 */
package app.mapper

import app.energy.daily.EnergyTariffPeriod
import energy4.EnergyAmount
import app.energy.prices.AmountDto
import app.energy.prices.ReadingDto

object ReadingMapper {

    fun AmountDto.toAmount(): EnergyAmount {
        // The arguments are positional, so they must stay in net, VAT, gross order.
        return EnergyAmount(amountNet, amountVat, amountGross)
    }

    fun ReadingDto.toReading(): EnergyTariffPeriod {
        return EnergyTariffPeriod(
            tariff = totalTariff.toAmount(),
            commodity = commodity.toAmount(),
            surcharge = surcharge.toAmount(),
            energyTax = energyTax.toAmount(),
            fromDateTime = periodFrom,
            toDateTime = periodTo
        )
    }
}
