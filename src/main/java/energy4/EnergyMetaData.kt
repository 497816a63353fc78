package energy4

import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * Production and state are nullable, so null means unknown rather than false.
 */
data class EnergyMetaData(
    val product: EnergyProduct,
    val hasProduction: Boolean?,
    val state: State?,
)
