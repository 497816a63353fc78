package nl.fennotec.app.data.renewal

import app.energy3.EnergyRenewalOfferResponse
import nl.fennotec.app.domain.generic.AmountAggregates
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.renewal.model.EnergyRenewalCosts

/**
 * Money values are converted to minor units. Per-unit prices use the scaled conversion, while
 * totals are rounded.
 */
internal object RenewalCostsCalculator {
    // Sums the quotes of the given fuel type; unit prices are taken from the first quote.
    fun EnergyRenewalOfferResponse.costsForFuel(fuelType: String): EnergyRenewalCosts? {
        // The fuel type argument must be lowercase, because only the response value is lowercased
        // before comparing. For example, "Gas" would never match.
        val quotesForFuelType = quotes.filter { it.productType?.lowercase() == fuelType }
        // A missing fuel type yields null instead of a zero-cost breakdown, so an offer can carry
        // only gas or only electricity costs.
        if (quotesForFuelType.isEmpty()) return null
        // Unit prices and tax are read from the first matching quote only, on the assumption that
        // all quotes of one fuel share a price. Amounts and quantities are instead summed over
        // every quote. For example, two electricity quotes of 1000 and 500 peak quantity give
        // 1500.
        val firstQuote = quotesForFuelType.first()

        // Off-peak quantity is null when no quote has an off-peak block, not 0. This lets a
        // display tell a single-rate meter apart from zero usage. Yearly supply and transport
        // totals go through sumOrNull, so they can be null as well.
        return EnergyRenewalCosts(
            supplyPriceTariffMonth = MoneyConverter.toMinorUnitsScaled(firstQuote.supplyPrices.amount.amountGross),
            supplyPriceTaxMonth = firstQuote.supplyPrices.tax?.amountGross?.let(MoneyConverter::toMinorUnitsScaled),
            supplyPriceStandingChargesMonth = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.standingChargesSupply.amountGross }),
            supplyPriceTotalMonth = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.supplyPeak.amount.amountGross }),
            supplyPriceTotalCostsYear = AmountAggregates.sumOrNull(quotesForFuelType) { totalSupplyCosts.amount.amountGross }?.let(MoneyConverter::roundToMinorUnits),
            supplyPeakPrice = MoneyConverter.toMinorUnitsScaled(firstQuote.supplyPeak.price.amountGross),
            supplyOffPeakPrice = firstQuote.supplyOffPeak?.price?.amountGross?.let(MoneyConverter::toMinorUnitsScaled),
            supplyPeakQuantity = quotesForFuelType.sumOf { it.supplyPeak.quantity },
            supplyOffPeakQuantity = quotesForFuelType.mapNotNull { it.supplyOffPeak?.quantity }.takeIf(List<*>::any)?.sum(),
            energyTax1Amount = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.energyTax1.amount.amountGross }),
            energyTax1Price = MoneyConverter.toMinorUnitsScaled(firstQuote.energyTax1.price.amountGross),
            energyTax1Quantity = quotesForFuelType.sumOf { it.energyTax1.quantity },
            ode1Amount = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.ode1.amount.amountGross }),
            ode1Price = MoneyConverter.toMinorUnitsScaled(firstQuote.ode1.price.amountGross),
            ode1Quantity = quotesForFuelType.sumOf { it.ode1.quantity },
            transportTotalCostsYear = AmountAggregates.sumOrNull(quotesForFuelType) { totalTransportCosts.amount.amountGross }?.let(MoneyConverter::roundToMinorUnits),
            transportStandingChargesMonth = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.standingChargesTransport.amountGross }),
            totalYear = MoneyConverter.roundToMinorUnits(quotesForFuelType.sumOf { it.yearlyAmount.amountGross })
        )
    }
}
