/*
 * Exposes remote experiment flags as typed EnergyConfig settings and reads each key from config on
 * every access instead of caching it. Booleans and strings are returned as read. Integer settings
 * read a long and narrow it with toInt. Date and time settings go through the companion parsers,
 * which turn unparsable text into null. fetchConfig suspends the caller until the config's fetch
 * task completes, then FetchCompletionListener resumes it with either success or the task's
 * failure.
 */
package app.remoteconfig

import flags.ExperimentFlags
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import settings.EnergyConfig
import tasks.PendingTask
import tasks.TaskCompleteListener

class RemoteConfigValues(private val config: ExperimentFlags) : EnergyConfig {
    override val isTelnoRaEnabled: Boolean
        get() = config.getBoolean("feature_flag_free_energy")

    override val isOnboardingEnabled: Boolean
        get() = config.getBoolean("feature_flag_onboarding")

    override val isSweaterCampaignEnabled: Boolean
        get() = config.getBoolean("feature_flag_sweater_campaign")

    override val isSplashSnowEnabled: Boolean
        get() = config.getBoolean("splash_snow")

    override val isMobileRenewalEnabled: Boolean
        get() = config.getBoolean("feature_flag_mobile_renewal")

    override val isEnergyRenewalFlowEnabled: Boolean
        get() = config.getBoolean("feature_flag_energy_renewal_flow")

    override val isActivateSimCardEnabled: Boolean
        get() = config.getBoolean("feature_flag_activate_sim_card")

    override val isServiceEnabled: Boolean
        get() = config.getBoolean("feature_flag_service")

    override val isUsageComparisonEnabled: Boolean
        get() = config.getBoolean("feature_flag_usage_comparison")

    override val isGreenEnergyForecasterEnabled: Boolean
        get() = config.getBoolean("feature_flag_green_energy_forecaster")

    override val isAllocationPermissionPopUpEnabled: Boolean
        get() = config.getBoolean("is_allocation_permission_pop_up_enabled")

    /**
     * toInt keeps only the low 32 bits, so a stored 4294967297 would read as 1.
     */
    override val allocationPermissionPopUpDisplayInterval: Int
        get() = config.getLong("allocation_permission_pop_up_display_interval").toInt()

    /**
     * Unlike the news date keys below, the body is returned as read, with no parsing.
     */
    override val newsBody: String?
        get() = config.getString("news_body")

    /**
     * Null when readDateTime cannot parse the stored text.
     */
    override val newsStartDateTime: DateTime?
        get() = readDateTime(config, "news_start_date_time")

    override val newsEndDateTime: DateTime?
        get() = readDateTime(config, "news_end_date_time")

    /**
     * Follows the same null-on-failure rule documented on greenEnergyEndDate.
     */
    override fun greenEnergyStartDate(): LocalDate? {
        return readLocalDate(
            config,
            "green_energy_start_date"
        )
    }

    /**
     * @return the green energy end date from remote config, or null if it is missing or cannot be parsed.
     */
    override fun greenEnergyEndDate(): LocalDate? {
        return readLocalDate(
            config,
            "green_energy_end_date"
        )
    }

    /**
     * The telnoRa dates and hours read keys named free_energy, so the getter names and the keys
     * differ.
     */
    override fun telnoRaStartDate(): LocalDate? {
        return readLocalDate(
            config,
            "free_energy_start_date"
        )
    }

    override fun telnoRaEndDate(): LocalDate? {
        return readLocalDate(
            config,
            "free_energy_end_date"
        )
    }

    /**
     * Narrowed with toInt, like the pop-up interval above.
     */
    override val telnoRaStartHour: Int
        get() = config.getLong("free_energy_start_hour").toInt()

    override val telnoRaEndHour: Int
        get() = config.getLong("free_energy_end_hour").toInt()

    override val greenEnergyStartHour: Int
        get() = config.getLong("green_energy_start_hour").toInt()

    override val greenEnergyEndHour: Int
        get() = config.getLong("green_energy_end_hour").toInt()

    /**
     * LocalTime.parse accepts text like 08:30, which is read as 08:30:00, and unparsable text
     * yields null.
     */
    override fun serviceCallOpenTime(): LocalTime? {
        return readLocalTime(
            config,
            "service_call_open_time"
        )
    }

    override fun serviceCallCloseTime(): LocalTime? {
        return readLocalTime(
            config,
            "service_call_close_time"
        )
    }

    override fun serviceCallWaitingTime(): Int {
        return config.getLong("service_call_waiting_time").toInt()
    }

    override fun serviceChatOpenTime(): LocalTime? {
        return readLocalTime(
            config,
            "service_chat_open_time"
        )
    }

    override fun serviceChatCloseTime(): LocalTime? {
        return readLocalTime(
            config,
            "service_chat_close_time"
        )
    }

    override fun serviceEmailWaitingDays(): Int {
        return config.getLong("service_email_waiting_days").toInt()
    }

    /**
     * suspendCoroutine offers no cancellation hook, so the caller stays suspended until the fetch
     * task reports completion.
     */
    override suspend fun fetchConfig() {
        return suspendCoroutine { cont ->
            config.fetch().addOnCompleteListener(FetchCompletionListener(cont))
        }
    }

    /**
     * Must fire at most once per continuation, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    class FetchCompletionListener<TResult>(
        val continuation: Continuation<Unit>,
    ) : TaskCompleteListener<TResult> {
        override fun onComplete(task: PendingTask<TResult>) {
            continuation.resumeWith(
                if (task.isSuccessful()) {
                    Result.Companion.success(Unit)
                } else {
                    // If the task failed but carries no exception, a generic exception is used,
                    // so the suspended fetchConfig caller still resumes.
                    Result.Companion.failure(
                        task.getException() ?: IllegalStateException("Remote config fetch failed")
                    )
                },
            )
        }
    }

    companion object {
        /**
         * Catching Throwable means any parse error yields null after a debug log, so a bad remote
         * value never breaks the getter.
         */
        fun readDateTime(config: ExperimentFlags, key: String): DateTime? {
            return try {
                // When a_2.m returns null, let is skipped and null comes back without a log entry.
                androidx.compose.foundation.a_2.m(config.getString(key))?.let { DateTime.parse(it) }
            } catch (t: Throwable) {
                Logger.instance.d(t, "Failed to parse date $key time from remote config")
                null
            }
        }

        fun readLocalDate(config: ExperimentFlags, key: String): LocalDate? {
            return try {
                // LocalDate.parse reads ISO date text, and text it rejects throws and is caught
                // below.
                androidx.compose.foundation.a_2.m(config.getString(key))?.let { LocalDate.parse(it) }
            } catch (t: Throwable) {
                Logger.instance.d(t, "Failed to parse date $key from remote config")
                null
            }
        }

        fun readLocalTime(config: ExperimentFlags, key: String): LocalTime? {
            return try {
                // Same flow as readLocalDate, but LocalTime.parse reads hour-minute text with
                // optional seconds.
                androidx.compose.foundation.a_2.m(config.getString(key))?.let { LocalTime.parse(it) }
            } catch (t: Throwable) {
                Logger.instance.d(t, "Failed to parse time $key from remote config")
                null
            }
        }
    }
}
