/*
 * Holds one CostChartBuilder in a final field, set once at construction.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import nl.fennotec.app.presentation.dashboard.energy.costs.CostChartBuilder;

public final class LanteRiaHolder {
  public final CostChartBuilder costs;

  public LanteRiaHolder(CostChartBuilder costs) {
    this.costs = costs;
  }
}
