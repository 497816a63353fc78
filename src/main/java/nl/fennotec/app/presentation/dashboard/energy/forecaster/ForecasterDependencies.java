/*
 * Holds the chart items builder for the forecaster, which getChartItemsBuilder returns, and offers
 * a static helper that shows a fraction as a whole percentage.
 */
package nl.fennotec.app.presentation.dashboard.energy.forecaster;

import java.math.BigDecimal;

import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder;

public final class ForecasterDependencies {

    public final EnergyChartItemsBuilder source;

    public ForecasterDependencies(EnergyChartItemsBuilder energyForecasterSource) {
        this.source = energyForecasterSource;
    }

    public EnergyChartItemsBuilder getChartItemsBuilder() {
        return source;
    }

    /**
     * Converts to float, scales by 100 and casts to int, which drops the fraction toward zero:
     * 0.456 gives 45.6 and then "45%", and -0.125 gives "-12%". A null percentage fails on
     * floatValue.
     */
    public static String formatPercent(BigDecimal percentage) {
        return (int) (percentage.floatValue() * 100) + "%";
    }
}
