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
        final LocalDate date = hour.getDate();
        // Without a configured green energy period no day matches.
        if (config.getGreenEnergyStartDate() == null || config.getGreenEnergyEndDate() == null) {
            return false;
        }
        // Days before the green energy start date or after its end date never match, whatever the
        // weekend flag is; both bounds are inclusive.
        if (date.compareTo(config.getGreenEnergyStartDate()) < 0 || date.compareTo(config.getGreenEnergyEndDate()) > 0) {
            return false;
        }
        // Joda day-of-week runs from Monday as 1 to Sunday as 7, matching the constants in
        // weekendDays.
        final Integer dayOfWeek = date.getDayOfWeek();
        final Boolean isWeekend = weekendDays.contains(dayOfWeek);

        // Without the weekend filter every day inside the range matches
        return weekendOnly ? isWeekend : true;
    }

    /**
     * Whether the hours of this day are in the free energy campaign: the day lies within the
     * campaign's configured dates (both included). Free energy is for what is taken from the grid,
     * so a connection known to produce electricity is left out.
     */
    public static boolean isTelnoRa(
        UsageSummary.HourlyUsage hour,
        EnergyCampaign config,
        Boolean hasProductions
    ) {
        if (Boolean.TRUE.equals(hasProductions)) {
            return false;
        }
        final LocalDate start = config.getTelnoRaStartDate();
        final LocalDate end = config.getTelnoRaEndDate();
        if (start == null || end == null) {
            return false;
        }
        return hour.getDate().compareTo(start) >= 0 && hour.getDate().compareTo(end) <= 0;
    }
}
