/*
 * Turns one usage-costs item into positions for chart bars, all computed once at construction from
 * the item and the chart range. Gas costs form the base bar. LanteRia costs stack on top of gas
 * when non-negative, or hang below the axis when negative. Two total bars span the actual and the
 * expected sums, and equality and hashing cover the label, the four bars and the source item.
 */
package st

import app.chart.BarPosition
import app.chart.ChartRange
import app.insight.ui.EnergyInsightXLabelUiModel
import app.insight.ui.InsightItem
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import energy4.UsageCostsItem

class UsageCostsItemUIModel(
    usageCostsItem: UsageCostsItem,
    unit: InsightTimeUnit,
    chartRange: ChartRange,
) : InsightItem {
    val label = EnergyInsightXLabelUiModel(
        usageCostsItem.date,
        unit,
    )

    /**
     * Example: gas 10 with LanteRia 4 gives a bar from 14 down to 10, sitting on the gas bar,
     * while LanteRia -3 gives a bar from 0 down to -3.
     */
    val actualLanteRiaBar = usageCostsItem.actualLanteRia.run {
        // Negative energy costs are drawn on their own below the axis
        if (usageCostsItem.actualLanteRia < BigDecimal.ZERO) {
            BarPosition(0f, toFloat(), chartRange)
        } else {
            // Show combined bar
            BarPosition(
                usageCostsItem.actualGasCosts.add(usageCostsItem.actualLanteRia).toFloat(),
                usageCostsItem.actualGasCosts.toFloat(),
                chartRange,
            )
        }
    }

    val actualGasCostsBar = usageCostsItem.actualGasCosts.run {
        BarPosition(toFloat(), 0f, chartRange)
    }

    /**
     * Only a positive LanteRia part raises the top and only a negative one lowers the bottom, so
     * gas 10 with LanteRia -3 spans 10 down to -3.
     */
    val actualTotalBar = usageCostsItem.run {
        val upperTotal = actualGasCosts.toFloat() + max(0f, actualLanteRia.toFloat())
        val lowerTotal = min(0f, actualLanteRia.toFloat())

        BarPosition(upperTotal, lowerTotal, chartRange)
    }

    /**
     * A negative expected total runs from the axis down to it, and any other total runs from it
     * down to the axis.
     */
    val expectedTotalBar = usageCostsItem.run {
        val upperTotal = when {
            expectedTotalCosts < BigDecimal("0") -> 0f
            else -> expectedTotalCosts.toFloat()
        }

        val lowerTotal = when {
            expectedTotalCosts < BigDecimal("0") -> expectedTotalCosts.toFloat()
            else -> 0f
        }

        BarPosition(upperTotal, lowerTotal, chartRange)
    }

    /**
     * The JVM name keeps this property's getter from clashing with the getUsageItem override
     * below.
     */
    @get:JvmName("costsUsageItem") val usageItem = usageCostsItem
    override fun getUsageItem(): energy4.UsageItem = usageItem
    /** The costs item under the name the insight view model reads it by. */
    val item get() = usageItem

    /**
     * Compares the same six values that hashCode combines, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageCostsItemUIModel) return false
        if (label != other.label) return false
        if (actualLanteRiaBar != other.actualLanteRiaBar) return false
        if (actualGasCostsBar != other.actualGasCostsBar) return false
        if (actualTotalBar != other.actualTotalBar) return false
        if (expectedTotalBar != other.expectedTotalBar) return false
        if (usageItem != other.usageItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = result * 31 + actualLanteRiaBar.hashCode()
        result = result * 31 + actualGasCostsBar.hashCode()
        result = result * 31 + actualTotalBar.hashCode()
        result = result * 31 + expectedTotalBar.hashCode()
        result = result * 31 + usageItem.hashCode()
        return result
    }

    override fun toString(): String =
        "UsageCostsItemUIModel(label=$label, actualLanteRiaBar=$actualLanteRiaBar, " +
            "actualGasCostsBar=$actualGasCostsBar, actualTotalBar=$actualTotalBar, " +
            "expectedTotalBar=$expectedTotalBar, usageItem=$usageItem)"
}
