/*
 * Holds an energy dashboard mapper and a tariff chart builder, along with a fixed start date, and
 * offers two static checks on energy metadata. Both checks unwrap the data from a StatefulData,
 * giving false when there is none, and return true only when a state is present and is neither
 * NoMandate nor NonSmartMeter.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import energy4.EnergyMetaData;

import nl.fennotec.app.domain.generic.StatefulData;
import nl.fennotec.app.domain.generic.StatefulDataExtensionKt;
import nl.fennotec.app.domain.product.energy.State;
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffChartBuilder;

import org.joda.time.LocalDate;

public final class EnergyStateChecker {
  public final EnergyDashboardMapper viewModel;

  public final TariffChartBuilder tariffs;

  /**
   * Built from today's date with day, month and year each replaced, so it is always the first day
   * of the year named here, whatever day the class loads; setting the day to 1 first keeps each
   * step a valid date.
   */
  public static final LocalDate START_DATE = LocalDate.now().withDayOfMonth(1).withMonthOfYear(1).withYear(2025);

  public EnergyStateChecker(EnergyDashboardMapper viewModel, TariffChartBuilder tariffs) {
    this.viewModel = viewModel;
    this.tariffs = tariffs;
  }

  public static boolean hasActiveMandate(StatefulData<EnergyMetaData> $this$checkMandate) {
    EnergyMetaData metaData = (EnergyMetaData) StatefulDataExtensionKt.getDataOrNull(
            $this$checkMandate);
    boolean z;
    if (metaData != null) {
      // The ^ true negates the grouped test, so a NoMandate or NonSmartMeter state gives false,
      // any other non-null state gives true, and a null state gives false.
      z = metaData.getState() != null
              && (metaData.getState() == State.NoMandate
              || metaData.getState() == State.NonSmartMeter) ^ true;
    } else {
      z = false;
    }
    return z;
  }

  public static boolean hasActiveContract(
          StatefulData<EnergyMetaData> $this$checkContract) {
    EnergyMetaData metaData = (EnergyMetaData) StatefulDataExtensionKt.getDataOrNull(
            $this$checkContract);
    boolean z;
    if (metaData != null) {
      // This is the same test as in hasActiveMandate, state for state, so both checks return the
      // same answer for the same input.
      z = metaData.getState() != null
              && (metaData.getState() == State.NoMandate
              || metaData.getState() == State.NonSmartMeter) ^ true;
    } else {
      z = false;
    }
    return z;
  }
}
