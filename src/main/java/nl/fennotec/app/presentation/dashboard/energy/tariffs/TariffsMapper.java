/*
 * Turns a tariff period into the split tariff model. The gross and VAT amounts come from the
 * period's tariff, followed by the net amounts of commodity, surcharge and energy tax, each
 * formatted as currency in the same way. The TariffChartBuilder in dependencies is not read here.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs;

import java.math.BigDecimal;

import energy4.EnergyAmount;

import app.format.CurrencyFormatter;

import app.energy.tariff.EnergySplitTariffUIModel;

import app.energy.daily.EnergyTariffPeriod;

public final class TariffsMapper {

    public final TariffChartBuilder dependencies;

    public TariffsMapper(TariffChartBuilder tariffsMapperDependencies) {
        this.dependencies = tariffsMapperDependencies;
    }

    public EnergySplitTariffUIModel mapToSummary(EnergyTariffPeriod energyTariffPeriod) {
        EnergyAmount tariff = energyTariffPeriod.getTariff();
        // Arguments run gross, VAT, commodity, surcharge, energy tax. Swapping any two would put
        // the wrong amount in that slot.
        return new EnergySplitTariffUIModel(formatAmount(tariff.getGrossAmount()),
                formatAmount(tariff.getVatAmount()),
                formatAmount(energyTariffPeriod.getCommodity().getNetAmount()),
                formatAmount(energyTariffPeriod.getSurcharge().getNetAmount()),
                formatAmount(energyTariffPeriod.getEnergyTax().getNetAmount()));
    }

    public static String formatAmount(BigDecimal amount) {
        // Every amount goes through the same fixed formatter arguments, so all five values share
        // one style.
        return CurrencyFormatter.formatCurrency(amount, 3, 3, false, false, 28);
    }
}
