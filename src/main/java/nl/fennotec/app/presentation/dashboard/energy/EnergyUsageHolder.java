/*
 * Holds one UsageChartBuilder in a final field, given once at construction.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartBuilder;

public final class EnergyUsageHolder {
    public final UsageChartBuilder usage;

    public EnergyUsageHolder(UsageChartBuilder usage) {
        this.usage = usage;
    }

}
