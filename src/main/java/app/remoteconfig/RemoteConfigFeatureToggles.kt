/*
 * Implements each FeatureToggles question by reading one EnergyConfig value at call time.
 */
package app.remoteconfig

import nl.fennotec.app.domain.generic.FeatureToggles
import settings.EnergyConfig

/**
 * The feature switches as Remote Config sets them: each reads its flag on every call, so a fetch
 * changes them without recreating this object.
 */
class RemoteConfigFeatureToggles(private val config: EnergyConfig) : FeatureToggles {
    override fun isNewRenewalFlowEnabled(): Boolean = config.isEnergyRenewalFlowEnabled

    override fun isMobileRenewalEnabled(): Boolean = config.isMobileRenewalEnabled
    override fun isTelnoRaEnabled(): Boolean = config.isTelnoRaEnabled
    override fun isComparisonEnabled(): Boolean = config.isUsageComparisonEnabled
    /**
     * Green energy is enabled only when both the start and end dates are set; if either is
     * missing, it is off.
     */
    override fun isGreenEnergyEnabled(): Boolean = config.greenEnergyStartDate() != null && config.greenEnergyEndDate() != null
    override fun isGreenEnergyForecasterEnabled(): Boolean = config.isGreenEnergyForecasterEnabled
    /**
     * The exact inverse of isTelnoRaEnabled, so the card hides whenever that flag is off.
     */
    override fun isTelnoRaCardHidden(): Boolean = !config.isTelnoRaEnabled

    /**
     * The chatbot follows the config's general service flag, not a chatbot-specific one.
     */
    override fun isChatBotEnabled(): Boolean = config.isServiceEnabled
}
