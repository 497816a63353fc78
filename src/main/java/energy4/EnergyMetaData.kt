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
) {
    /**
     * Whether the customer gave the permissions (the mandate) the usage figures need; null when the
     * state is unknown.
     */
    val isOptedIn: Boolean? get() = state?.let { it != State.NoMandate }
}
