/*
 * Lists each navigation request the energy dashboard can emit as one sealed interface, so a
 * collector's when can cover every case. Destinations that need arguments are data classes that
 * carry them, and those that need none are data objects.
 */
package nl.fennotec.app.presentation.dashboard.energy

import nl.fennotec.app.domain.news.model.NewsDetail
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate

sealed interface EnergyNavigationEvent {
    data class OpenCostsDetails(
        val date: LocalDate,
        val timeUnit: EnergyOverviewTimeUnit,
        val isTelnoRa: Boolean,
        val hasProduction: Boolean?
    ) : EnergyNavigationEvent

    data class OpenUsageDetails(
        val selectedDate: LocalDate,
        val selectedType: EnergyUsageTypeUIModel,
        val isTelnoRa: Boolean,
        val hasProduction: Boolean?
    ) : EnergyNavigationEvent

    data class OpenTelnoRaDetails(val hasProduction: Boolean?) : EnergyNavigationEvent
    data class OpenContentPage(val pageId: String) : EnergyNavigationEvent
    data class OpenNewsDetail(val newsDetail: NewsDetail) : EnergyNavigationEvent
    data class OpenUrl(val url: String) : EnergyNavigationEvent

    /**
     * As data objects, these have a single instance each, and they compare and print by name.
     */
    data object OpenMelreRo : EnergyNavigationEvent
    data object OpenTelnoRaBanner : EnergyNavigationEvent
    data object OpenSweaterCampaign : EnergyNavigationEvent
    data object OpenUpdateMontlyAmount : EnergyNavigationEvent
    data object OpenContractListScreen : EnergyNavigationEvent
    data object OpenEnergyUsage : EnergyNavigationEvent
    data object OpenTariffsDetails : EnergyNavigationEvent
    data object OpenGreenEnergyForecaster : EnergyNavigationEvent
}
