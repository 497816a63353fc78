package nl.fennotec.app.presentation.renewal.energy

import nl.fennotec.app.domain.renewal.model.EnergyRenewalCosts
import pricing.PriceStrings
import renewal.RenewalSubsection
import text.TextProvider

/** An energy renewal offer's yearly costs per fuel; either is null when the address has no such connection. */
data class EnergyRenewalFuelCosts(
    val gas: EnergyRenewalCosts?,
    val electricity: EnergyRenewalCosts?,
)

/** The gas rows of these costs (none without gas), titled as the new contract's or, with [showContract], the current one's. */
fun EnergyRenewalFuelCosts.buildGasCosts(
    textProvider: TextProvider,
    priceTextProvider: PriceStrings,
    showContract: Boolean,
): RenewalSubsection? = gas?.let { EnergyRenewalFormatter.buildGasCosts(it, textProvider, priceTextProvider, showContract) }

/** The electricity rows of these costs (none without electricity), titled as in [buildGasCosts]. */
fun EnergyRenewalFuelCosts.buildElectricityCosts(
    textProvider: TextProvider,
    priceTextProvider: PriceStrings,
    showContract: Boolean,
): RenewalSubsection? = electricity?.let { EnergyRenewalFormatter.buildElectricityCosts(it, textProvider, priceTextProvider, showContract) }
