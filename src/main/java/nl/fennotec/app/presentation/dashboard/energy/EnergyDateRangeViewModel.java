/*
 * Abstract view model that keeps a date range and the current energy period. setPeriod records the
 * period and widens the range to take in the period's start and end, and getDayCount measures the
 * range in days. Both bounds start null, and setPeriod only ever moves them outward, never inward.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import androidx.lifecycle.ViewModel;

import energy4.EnergyOverviewPeriod;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public abstract class EnergyDateRangeViewModel extends ViewModel {
    public final long stepDays = 1L;

    public LocalDate startDate;

    public LocalDate endDate;

    public EnergyOverviewPeriod period;

    public final Integer getDayCount() {
        Integer dayCount;
        if (this.startDate != null && this.endDate != null) {
            // Counts whole days from start to end, so 1 March to 8 March gives 7; the result stays
            // null while either bound is unset.
            dayCount = Days.daysBetween(this.startDate, this.endDate).getDays();
        } else {
            dayCount = null;
        }
        return dayCount;
    }

    // Widens the stored range so that it also covers the given period's dates.
    public final void setPeriod(EnergyOverviewPeriod energyOverviewPeriod) {
        this.period = energyOverviewPeriod;
        LocalDate localDate2 = energyOverviewPeriod != null && energyOverviewPeriod.getStart() != null
                ? energyOverviewPeriod.getStart().toLocalDate() : null;
        LocalDate localDate3 = this.startDate;
        if (localDate3 != null) {
            // Keeps the earlier date: a new start of 3 March beats a stored 5 March, while a null
            // or later new start keeps the stored one. When nothing is stored yet, the new start
            // is taken even if it is null.
            if (localDate2 == null || !localDate2.isBefore(localDate3)) {
                localDate2 = localDate3;
            }
        }
        this.startDate = localDate2;
        LocalDate localDate4 = energyOverviewPeriod != null && energyOverviewPeriod.getEnd() != null
                ? energyOverviewPeriod.getEnd().toLocalDate() : null;
        LocalDate localDate5 = this.endDate;
        if (localDate5 != null) {
            // The end follows the same rule but keeps the later date, so a period with no end
            // leaves a stored end in place.
            if (localDate4 == null || !localDate4.isAfter(localDate5)) {
                localDate4 = localDate5;
            }
        }
        this.endDate = localDate4;
    }
}
