package nl.fennotec.app.presentation.dashboard.energy.usage;

import java.util.List;

import energy4.EnergyCampaign;
import energyusage.UsageSummary;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public final class UsageDayFilter {
    public final UsageTexts texts;

    public UsageDayFilter(UsageTexts texts) {
        this.texts = texts;
    }

    public static final List<Integer> weekendDays = androidx.compose.runtime.snapshots.a_2.m(new Integer[]{
        DateTimeConstants.SATURDAY,
        DateTimeConstants.SUNDAY
    });

    public static boolean matchesWeekendFilter(
        UsageSummary.HourlyUsage hour,
        EnergyCampaign config,
        boolean weekendOnly
    ) {
        final LocalDate date = hour.date;
        // Days before the green energy start date or after its end date never match, whatever the
        // weekend flag is; both bounds are inclusive.
        if (date.compareTo(config.greenEnergyStartDate) < 0 || date.compareTo(config.greenEnergyEndDate) > 0) {
            return false;
        }
        // Joda day-of-week runs from Monday as 1 to Sunday as 7, matching the constants in
        // weekendDays.
        final Integer dayOfWeek = date.getDayOfWeek();
        final Boolean isWeekend = weekendDays.contains(dayOfWeek);

        // Without the weekend filter every day inside the range matches
        return weekendOnly ? isWeekend : true;
    }
}
