/*
 * Four navigation events from the energy usage screen: opening costs with an optional date, time
 * unit and production flag, opening the details with a production flag, and opening a content page
 * by id, either as a page or as a bottom sheet.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import org.joda.time.LocalDate

/**
 * Represents the navigation actions from the Energy Usage screen.
 */
sealed interface EnergyUsageAction {

    data class OpenCosts(
        val selectedDate: LocalDate?,
        val selectedTimeUnit: EnergyOverviewTimeUnit?,
        val isTelnoRa: Boolean,
        val hasProduction: Boolean?
    ) : EnergyUsageAction

    data class OpenTelnoRaDetails(
        val hasProduction: Boolean?
    ) : EnergyUsageAction

    data class OpenContentPage(
        val pageId: String
    ) : EnergyUsageAction

    data class OpenContentPageBottomSheet(
        val pageId: String
    ) : EnergyUsageAction
}
