/*
 * A single callable class that dispatches on kind to five unrelated actions on target. Kind 0
 * reports a UsageCosts category click, 1 wraps a BuyExtraDataActivity in a
 * BuyExtraDataActivityHolder, 2 calls a(0) on target, and 3 starts DebugActivity. Any other kind
 * rebuilds a PeriodStatus from the holder's stored preferences and publishes it to holder.status.
 * Each branch casts target, so a kind paired with the wrong target type throws ClassCastException.
 */
package nl.fennotec.app.dashboard.energy.insight

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.r1_2
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivity
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivityHolder
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDateTime
import period.SchedulePeriod
import period.TimePeriod
import periodfactory.TimePeriodFactory
import periodstatus.PeriodStatusHolder
import periodstatus.PeriodStatusMapper
import periodstatus.PeriodStatusTextFactory
import periodstatusmodel.PeriodStatus
import ui.text.UiText

class EnergyInsightLambda(val kind: Int, val target: Any) : () -> Any? {

  override operator fun invoke(): Any? =
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val onCategoryClick = target as (EnergyInsightType) -> Unit
        onCategoryClick(EnergyInsightType.UsageCosts)
        // Branches that only perform an action return Unit, so every branch still yields a value
        // for the Any? result.
        Unit
      }
      1 -> {
        val activity = target as BuyExtraDataActivity
        BuyExtraDataActivityHolder(activity)
      }
      2 -> {
        val haptic = target as f0.a_2
        haptic.a(0)
        Unit
      }
      3 -> {
        val application = target as Application
        val intent = Intent(application, DebugActivity::class.java)
        // NEW_TASK is added because the start is made from an Application context rather than an
        // Activity, which Android requires for such a start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        Unit
      }
      else -> {
        val holder = target as PeriodStatusHolder
        val currentPreferences = holder.currentPeriodSource.repository.preferences
        // A null result flows on: isInCurrentPeriod becomes null, and then periodText stays null
        // as well.
        val currentPeriod = androidx.compose.foundation.lazy.f_2.v(
          currentPreferences.periodStart(),
          currentPreferences.periodEnd(),
          TimePeriodFactory(0),
        ) as TimePeriod?
        // On weekends the current time never counts as inside the period
        val isInCurrentPeriod: Boolean? =
          if (currentPeriod == null) {
            null
          } else {
            val now = DateTime.now()
            if (now.dayOfWeek == DateTimeConstants.SATURDAY || now.dayOfWeek == DateTimeConstants.SUNDAY) {
              false
            } else {
              val time = now.toLocalTime()
              // Both bounds are inclusive here. With a period of 08:00–17:00, 17:00 exactly counts
              // as inside, unlike the schedule check below.
              time >= currentPeriod.start && time <= currentPeriod.end
            }
          }
        val displayPreferences = holder.displayPeriodSource.preferences
        val displayPeriod = androidx.compose.foundation.lazy.f_2.v(
          displayPreferences.periodStart(),
          displayPreferences.periodEnd(),
          TimePeriodFactory(0),
        ) as TimePeriod?
        val counter = holder.counterSource.preferences.counter()
        val schedulePreferences = holder.scheduleSource.preferences
        val scheduleStart = schedulePreferences.scheduleStart()
        val scheduleEnd = schedulePreferences.scheduleEnd()
        val scheduleCount = schedulePreferences.scheduleCount()
        val schedulePeriod =
          if (scheduleStart == null || scheduleEnd == null) {
            null
          } else {
            SchedulePeriod(scheduleCount, scheduleStart, scheduleEnd)
          }
        val mapper = holder.mapper
        val texts = mapper.texts
        val periodText =
          if (isInCurrentPeriod != null) {
            // The status text follows the three states of isInCurrentPeriod: in period, out of
            // period, or no text when no current period is stored.
            if (isInCurrentPeriod) texts.inPeriodText() else texts.outOfPeriodText()
          } else {
            null
          }
        // The description receives isInCurrentPeriod even when it is null, together with the
        // display period, which may also be null.
        val periodDescription = androidx.compose.foundation.lazy.f_2.v(
          isInCurrentPeriod,
          displayPeriod,
          PeriodStatusTextFactory(0, mapper),
        ) as UiText?
        var schedule: PeriodStatus.Schedule? = null
        if (schedulePeriod != null) {
          val count = schedulePeriod.count.toString()
          val start = schedulePeriod.start
          val startText = PeriodStatusMapper.formatTime(start)
          val end = schedulePeriod.end
          val scheduleText = texts.scheduleText(startText, PeriodStatusMapper.formatTime(end))
          val now = LocalDateTime.now()
          val time = now.toLocalTime()
          val isWeekday = now.dayOfWeek != DateTimeConstants.SATURDAY && now.dayOfWeek != DateTimeConstants.SUNDAY
          // Both ends are exclusive: with 09:00–12:00, 09:00 and 12:00 exactly count as Inactive.
          // On weekends the schedule is always Inactive, and only Active carries the count.
          val isWithinSchedule = time.isAfter(start) && time.isBefore(end)
          schedule =
            if (isWeekday && isWithinSchedule) {
              PeriodStatus.Schedule.Active(scheduleText, count)
            } else {
              PeriodStatus.Schedule.Inactive(scheduleText)
            }
        }
        // The counter is shown as plain toString text. status is assigned before
        // r1_2.c(holder.status), whose result is this branch's return value.
        val periodStatus = PeriodStatus(periodText, periodDescription, counter.toString(), schedule)
        holder.status.value = periodStatus
        r1_2.c(holder.status)
      }
    }
}
