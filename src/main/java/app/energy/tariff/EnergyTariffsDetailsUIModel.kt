/*
 * Bundles the energy tariff details screen state: period item, selected bar, bar overview and
 * tariff split.
 */
package app.energy.tariff

import app.dashboard.graph.GraphBarItem.TariffItemUIModel
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit

data class EnergyTariffsDetailsUIModel(
    val item: PeriodItem?,
    val selectedBar: TariffItemUIModel?,
    val barOverview: EnergyTariffOverviewUIModel?,
    val selectedTariffSplit: TariffSplit?
)
