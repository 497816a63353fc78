package nl.fennotec.app.presentation.dashboard.energy.forecaster

import energydata.EnergyProductSource
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import java.math.BigDecimal

/** A fraction as a whole percent, as [ForecasterDependencies.formatPercent] writes it. */
fun ForecasterDependencies.formatPercent(percentage: BigDecimal): String = ForecasterDependencies.formatPercent(percentage)

/** The source the forecaster asks about the customer's energy offer. */
val EnergyOfferHolder.offerSource: EnergyProductSource get() = source

/** Whether the energy dashboard was last saved as the free energy (offer) one. */
fun EnergyProductSource.hasEnergyOffer(): Boolean = isTelnoRaEnabled()
