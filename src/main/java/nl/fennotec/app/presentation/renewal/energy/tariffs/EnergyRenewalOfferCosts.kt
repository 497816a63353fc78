package nl.fennotec.app.presentation.renewal.energy.tariffs

import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import nl.fennotec.app.presentation.renewal.energy.EnergyRenewalFuelCosts

/** The offer's costs at its own (new) tariffs, per fuel. */
val EnergyRenewalOffer.standardCosts: EnergyRenewalFuelCosts
    get() = EnergyRenewalFuelCosts(gas = costsGas, electricity = costsElectricity)

/**
 * A second block of costs beside [standardCosts]: the offer details carry their off-peak tariffs
 * inside each fuel's costs (the rows show them there), so an offer has no separate block.
 */
val EnergyRenewalOffer.offPeakCosts: EnergyRenewalFuelCosts?
    get() = null
