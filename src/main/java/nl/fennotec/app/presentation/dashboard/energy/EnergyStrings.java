/*
 * Supplies the text of the energy dashboard. Some methods return fixed strings for titles,
 * subtitles, loading, error and empty states. Others build labels from a value string and a date,
 * for usage per day, month and year, costs, periods and comparisons.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import org.joda.time.LocalDate;

public interface EnergyStrings {
  String getTitle();

  String getSubtitle();

  String getEmptyMessage();

  /**
   * Each label method takes the value string first and the date it belongs to second.
   */
  String getDailyUsageLabel(String $this$formatCount,
      LocalDate localDate);

  String getMonthlyUsageLabel(String $this$formatCount,
      LocalDate localDate);

  String getYearlyUsageLabel(String $this$formatCount,
      LocalDate localDate);

  String getCostsTitle();

  String getCostsLabel(String $this$formatCount,
      LocalDate localDate);

  String getReadingsTitle();

  String getReadingsSubtitle();

  String getTariffsTitle();

  String getTariffsSubtitle();

  String getSavingsTitle();

  String getSavingsSubtitle();

  String getPeriodDescription(String $this$formatCount,
      LocalDate localDate);

  String getPeriodSummary(String $this$formatCount,
      LocalDate localDate);

  String getLoadingText();

  String getErrorText();

  String getComparisonLabel(String $this$formatCount,
      LocalDate localDate);

  String getComparisonDescription(String $this$formatCount,
      LocalDate localDate);

  String getComparisonSummary(String $this$formatCount,
      LocalDate localDate);

  /**
   * The unit name and unit label take only a value string and no date.
   */
  String getUnitName(String $this$formatCount);

  String getUnitLabel(String $this$formatAmount);
}
