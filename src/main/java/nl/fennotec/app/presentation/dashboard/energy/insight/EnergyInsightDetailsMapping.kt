/*
 * Builds the details model for a tapped insight bar. Usage bars go entirely to the mapper's
 * createDetails. Costs bars are built here from the costs item: only the electricity, gas and
 * expected-total slots are filled, and the return and price cap slots stay null. The header always
 * formats the date as a UsageCosts period, and every amount goes through formulaPrice.
 */
package nl.fennotec.app.presentation.dashboard.energy.insight

import app.format.formulaPrice
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.InsightDetailsItem
import energy4.EnergyItem
import energy4.MelreRoUsageItem
import energy4.UsageCostsItem
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.EnergyInsightDetailsUIMapper
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

/** The details of a selected usage bar. */
internal fun EnergyInsightDetailsUIMapper.mapEnergyItem(
    item: EnergyItem,
    insightType: EnergyInsightType,
    timeUnit: InsightTimeUnit,
    melreRoItem: MelreRoUsageItem?,
): EnergyInsightDetailsUiModel = createDetails(item, insightType, timeUnit, melreRoItem)

/**
 * The details of a selected costs bar: the energy and gas costs (each only when the customer has
 * that cost) and the expected total, as prices.
 */
internal fun EnergyInsightDetailsUIMapper.mapUsageCosts(
    item: UsageCostsItem,
    hasElectricityCost: Boolean,
    hasGasCost: Boolean,
    timeUnit: InsightTimeUnit,
): EnergyInsightDetailsUiModel = EnergyInsightDetailsUiModel(
    header = formatPeriodLabel(item.date, EnergyInsightType.UsageCosts, timeUnit),
    electricityUsage = if (hasElectricityCost) {
        // The electricity row's title comes from getReadingsTitle and its amount from
        // actualLanteRia; the last two fields stay null.
        InsightDetailsItem(strings.getReadingsTitle(), item.actualLanteRia.formulaPrice(), null, null)
    } else null,
    electricityReturn = null,
    gasUsage = if (hasGasCost) {
        // The gas row's title comes from getCostsTitle; when hasGasCost is false the slot is null,
        // not a zero amount.
        InsightDetailsItem(strings.getCostsTitle(), item.actualGasCosts.formulaPrice(), null, null)
    } else null,
    expectedAmount = InsightDetailsItem(strings.getSavingsSubtitle(), item.expectedTotalCosts.formulaPrice(), null, null),
    melreRo = null,
)
