/*
 * Models the settings screen's state: the notifications switch is a nullable alias, and the energy
 * section is a sealed hierarchy that a screen can branch on exhaustively with when.
 */
package settingsstate

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct

/** The settings' notifications switch; null until the contact person's setting is known. */
typealias SettingsUiState = model.NotificationSettingsState?

/** The settings' energy section: loading, no mandates to show, or the mandates and the dashboard choice. */
sealed class EnergySettingsState {
    // Every variant carries this flag, so the meter-reading setting can be read even while the
    // mandates are loading or absent.
    abstract val isMeterReadingEnabled: Boolean

    data class Loading(override val isMeterReadingEnabled: Boolean) : EnergySettingsState()

    data class NoProduct(override val isMeterReadingEnabled: Boolean) : EnergySettingsState()

    // Even once loaded, the mandate and the dashboard type may each be null.
    data class Loaded(
        val mandate: Mandate?,
        val dashboardType: TelnoRaDashboardType?,
        override val isMeterReadingEnabled: Boolean,
    ) : EnergySettingsState()

    /** The two mandate switches: on or off, and whether they can be switched (no change pending). */
    data class Mandate(
        val isMandateChecked: Boolean,
        val isMandateEnabled: Boolean,
        val isAllocationChecked: Boolean,
        val isAllocationEnabled: Boolean,
        val propositionType: EnergyProduct.PropositionType?,
    )
}
