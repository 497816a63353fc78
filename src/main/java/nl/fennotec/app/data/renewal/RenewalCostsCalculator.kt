/*
 * Builds the cost breakdown for one fuel type of an energy offer from its list of quotes.
 * RemoteRenewalRepository imports it as an extension and calls it once for "gas" and once for
 * "electricity". Amounts and quantities are summed over every matching quote and rounded once at
 * the end. Per-unit tariffs come from the first matching quote only.
 */
package nl.fennotec.app.data.renewal

import app.energy3.EnergyRenewalOfferResponse
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.renewal.model.EnergyRenewalCosts

internal object RenewalCostsCalculator {
    // Sums the quotes of the given fuel type; unit prices are taken from the first quote.
    fun EnergyRenewalOfferResponse.costsForFuel(fuelType: String): EnergyRenewalCosts? {
        // Only the quote side is lowercased, so fuelType must already be lowercase. A quote with a
        // null productType never matches.
        val quotesForFuelType = quotes.filter { it.productType?.lowercase() == fuelType }
        // Returning null here leaves that fuel's costs null on the offer. This covers, for
        // example, an electricity-only contract asked for "gas".
        if (quotesForFuelType.isEmpty()) return null
        // Tariffs of later quotes are ignored. For example, quotes with peak quantities 1200 and
        // 800 give supplyQuantity 2000, but supplyTariffCents is the first quote's price.
        val firstQuote = quotesForFuelType.first()

        // Off-peak values are null when no quote has an off-peak block, not 0. This lets a display
        // tell a single-rate meter apart from zero usage; the tax reduction is null likewise.
        val offPeakQuotes = quotesForFuelType.mapNotNull { it.supplyOffPeak }.takeIf(List<*>::any)
        // takeIf(List::any) turns an empty list into null, so an absent reduction is not reported
        // as zero.
        val taxReductions = quotesForFuelType.mapNotNull { it.taxReduction }.takeIf(List<*>::any)
        // Summed amounts go through roundToMinorUnits, while single unit prices use
        // toMinorUnitsScaled. Keep each field on its current converter so that totals and tariffs
        // stay in their current units.
        return EnergyRenewalCosts(
            tariffCents = MoneyConverter.toMinorUnitsScaled(firstQuote.supplyPrices.peakBracket1.amountGross),
            offPeakTariffCents = firstQuote.supplyPrices.offPeakBracket1?.amountGross?.let(MoneyConverter::toMinorUnitsScaled),
            fixedSupplyCostsCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.standingChargesSupply.amountGross }),
            supplyCostsCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.supplyPeak.amount.amountGross }),
            offPeakSupplyCostsCents = offPeakQuotes?.let { quotes -> MoneyConverter.roundToMinorUnits(quotes.sumOf { it.amount.amountGross }) },
            supplyTariffCents = MoneyConverter.toMinorUnitsScaled(firstQuote.supplyPeak.price.amountGross),
            offPeakSupplyTariffCents = firstQuote.supplyOffPeak?.price?.amountGross?.let(MoneyConverter::toMinorUnitsScaled),
            supplyQuantity = quotesForFuelType.sumOf { it.supplyPeak.quantity },
            offPeakSupplyQuantity = offPeakQuotes?.sumOf { it.quantity },
            taxCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.energyTax1.amount.amountGross }),
            taxTariffCents = MoneyConverter.toMinorUnitsScaled(firstQuote.energyTax1.price.amountGross),
            taxQuantity = quotesForFuelType.sumOf { it.energyTax1.quantity },
            odeCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.ode1.amount.amountGross }),
            odeTariffCents = MoneyConverter.toMinorUnitsScaled(firstQuote.ode1.price.amountGross),
            odeQuantity = quotesForFuelType.sumOf { it.ode1.quantity },
            taxReductionCents = taxReductions?.let { reductions -> MoneyConverter.roundToMinorUnits(reductions.sumOf { it.amountGross }) },
            transportCostsCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.standingChargesTransport.amountGross }),
            totalCostsCents = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.yearlyAmount.amountGross }),
        )
    }
}
