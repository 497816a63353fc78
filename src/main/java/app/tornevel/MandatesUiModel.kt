/*
 * Represents the mandates screen as one of three states. DynamicPlan and NoSmartMeter take no
 * constructor data and always report showInformation as false. Settings carries that flag,
 * optional permission settings and an optional dashboard type.
 */
package app.tornevel

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType

sealed interface MandatesUiModel {
    /**
     * equals, hashCode and toString are written by hand around the constant flag, so any two
     * DynamicPlan instances compare equal.
     */
    class DynamicPlan : MandatesUiModel {
        val showInformation = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DynamicPlan) return false

            if (showInformation != other.showInformation) return false

            return true
        }

        override fun hashCode(): Int {
            return showInformation.hashCode()
        }

        override fun toString(): String {
            return "DynamicPlan(showInformation=$showInformation)"
        }
    }

    /**
     * Like DynamicPlan, any two instances compare equal.
     */
    class NoSmartMeter : MandatesUiModel {
        val showInformation = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoSmartMeter) return false

            if (showInformation != other.showInformation) return false

            return true
        }

        override fun hashCode(): Int {
            return showInformation.hashCode()
        }

        override fun toString(): String {
            return "NoSmartMeter(showInformation=$showInformation)"
        }
    }

    /**
     * As a data class, its equality covers all three properties, including null values.
     */
    data class Settings(
        val showInformation: Boolean,
        val settingsPermissionsUIModel: SettingsPermissionsUiModel?,
        val dashboardType: TelnoRaDashboardType?
    ) : MandatesUiModel
}
