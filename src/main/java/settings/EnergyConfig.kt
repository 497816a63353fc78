/*
 * A read-only view of the remote settings, plus one suspending fetchConfig. Flags and hours are
 * plain values, while dates and times are nullable for the unset case.
 */
package settings

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * The app's remotely configured settings: feature flags, the news text, the free and green energy
 * periods and the service opening times. A date or time that is not set reads as null.
 */
interface EnergyConfig {
    val isTelnoRaEnabled: Boolean
    val isOnboardingEnabled: Boolean
    val isSweaterCampaignEnabled: Boolean
    val isSplashSnowEnabled: Boolean
    val isMobileRenewalEnabled: Boolean
    val isEnergyRenewalFlowEnabled: Boolean
    val isActivateSimCardEnabled: Boolean
    val isServiceEnabled: Boolean
    val isUsageComparisonEnabled: Boolean
    val isGreenEnergyForecasterEnabled: Boolean
    val isAllocationPermissionPopUpEnabled: Boolean
    val allocationPermissionPopUpDisplayInterval: Int
    val newsBody: String?
    val newsStartDateTime: DateTime?
    val newsEndDateTime: DateTime?
    val telnoRaStartHour: Int
    /**
     * The hours are plain Ints, so unlike the dates they always have a value.
     */
    val telnoRaEndHour: Int
    val greenEnergyStartHour: Int
    val greenEnergyEndHour: Int

    /**
     * Dates are LocalDate, without time or zone.
     */
    fun greenEnergyStartDate(): LocalDate?
    fun greenEnergyEndDate(): LocalDate?
    fun telnoRaStartDate(): LocalDate?
    fun telnoRaEndDate(): LocalDate?
    fun serviceCallOpenTime(): LocalTime?
    fun serviceCallCloseTime(): LocalTime?
    fun serviceCallWaitingTime(): Int
    /**
     * Opening times are LocalTime, so they carry no date or zone.
     */
    fun serviceChatOpenTime(): LocalTime?
    fun serviceChatCloseTime(): LocalTime?
    fun serviceEmailWaitingDays(): Int

    /** Fetches fresh values; throws when the fetch fails. */
    suspend fun fetchConfig()
}
