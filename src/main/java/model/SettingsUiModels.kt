/*
 * Only Content carries data. Hidden and Unavailable are plain classes, so two instances are equal
 * only when they are the same object, unlike the data classes, which compare by their fields.
 */
package model

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct

// The settings' energy section as SettingsViewModel builds it. The tree's app.tornevel.MandatesUiModel
// is another version of it (DynamicPlan/NoSmartMeter/Settings with a Java permissions model that has
// no copy), which the view model's named arguments and copies don't fit.

/** The settings' energy mandates section. */
sealed class MandatesUiModel {
    /** Hidden: the active energy product is on a dynamic plan. */
    class Hidden : MandatesUiModel()

    /** Not available: the active energy product has no smart meter. */
    class Unavailable : MandatesUiModel()

    /**
     * As a data class it compares by its three fields, and copy can change one of them while
     * keeping the rest.
     */
    data class Content(
        val energyMandateSupported: Boolean,
        val energyMandates: EnergyMandateUiModel?,
        val telnoRaDashboardType: TelnoRaDashboardType?,
    ) : MandatesUiModel()
}

/** The two mandate switches, each with its pending flag, and the product's proposition. */
data class EnergyMandateUiModel(
    val dailyReadingsEnabled: Boolean,
    val dailyReadingsLoading: Boolean,
    val allocationEnabled: Boolean,
    val allocationLoading: Boolean,
    val propositionType: EnergyProduct.PropositionType?,
)
