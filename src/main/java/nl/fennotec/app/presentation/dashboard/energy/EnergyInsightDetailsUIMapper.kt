/*
 * Turns one EnergyItem, plus an optional MelreRoUsageItem, into the details UI model for an energy
 * insight. createDetails builds that model: formatPeriodLabel supplies the header, buildDetailRow
 * builds the electricity rows with off-peak and normal sections, and formatElectricityValue or
 * formatGasValue turns each BigDecimal into a text with its unit through EnergyStrings. Only the
 * row that matches the insight type is non-null, the expected-amount row is built for every type,
 * and the melreRo row is built only when an item is passed. The mapper keeps no state apart from
 * the injected strings.
 */
package nl.fennotec.app.presentation.dashboard.energy

import androidx.compose.ui.text.style.b
import energy4.EnergyItem
import energy4.MelreRoUsageItem
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.InsightDetailsItem
import app.insight.ui.InsightDetailsSection
import java.math.BigDecimal
import locale.AppLocales
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import org.joda.time.LocalDate

class EnergyInsightDetailsUIMapper(
    val strings: EnergyStrings
) {
    fun createDetails(
        item: EnergyItem,
        insightType: EnergyInsightType,
        timeUnit: InsightTimeUnit,
        melreRoItem: MelreRoUsageItem?
    ): EnergyInsightDetailsUiModel {
        val detailsHeader = formatPeriodLabel(
            localDate = item.date,
            type = insightType,
            timeUnit = timeUnit
        )

        // The formatter is passed as a function reference so that the actual, off-peak and normal
        // amounts of the row all share one unit.
        val electricityUsageDetails = if (insightType == EnergyInsightType.ElectricityUsage) {
            buildDetailRow(item, strings.getTariffsTitle(), ::formatElectricityValue)
        } else null

        val electricityReturnDetails = if (insightType == EnergyInsightType.ElectricityReturn) {
            buildDetailRow(item, strings.getEmptyMessage(), ::formatElectricityValue)
        } else null

        // Gas has no tariff split here, so only the actual amount is shown and both sections stay
        // null.
        val gasItem = if (insightType == EnergyInsightType.GasUsage) {
            InsightDetailsItem(
                title = strings.getTitle(),
                amountWithUnit = formatGasValue(item.actualAmount),
                offPeak = null,
                normal = null
            )
        } else null

        // This row is built for every insight type; any type not listed below, such as UsageCosts,
        // gets an empty title and an empty amount.
        val expectedAmount = InsightDetailsItem(
            title = when (insightType) {
                EnergyInsightType.ElectricityUsage -> strings.getSavingsTitle()
                EnergyInsightType.ElectricityReturn -> strings.getSubtitle()
                EnergyInsightType.GasUsage -> strings.getLoadingText()
                else -> {
                    ""
                }
            },
            amountWithUnit = when (insightType) {
                EnergyInsightType.ElectricityUsage, EnergyInsightType.ElectricityReturn ->
                    formatElectricityValue(item.expectedAmount)

                EnergyInsightType.GasUsage ->
                    formatGasValue(item.expectedAmount)

                else -> {
                    ""
                }
            },
            offPeak = null,
            normal = null
        )

        // This is null when no melreRoItem is given; gas insights use the gas unit and every other
        // type uses the electricity unit.
        val melreRo = melreRoItem?.let {
            val value = when (insightType) {
                EnergyInsightType.GasUsage -> formatGasValue(it.amount)
                else -> formatElectricityValue(it.amount)
            }
            InsightDetailsItem(
                title = strings.getErrorText(),
                amountWithUnit = value,
                offPeak = null,
                normal = null
            )
        }

        return EnergyInsightDetailsUiModel(
            header = detailsHeader,
            electricityUsage = electricityUsageDetails,
            electricityReturn = electricityReturnDetails,
            gasUsage = gasItem,
            expectedAmount = expectedAmount,
            melreRo = melreRo
        )
    }

    fun formatPeriodLabel(
        localDate: LocalDate,
        type: EnergyInsightType,
        timeUnit: InsightTimeUnit
    ): String {
        // The precision of the date text follows the time unit: DAY shows day, month and year,
        // MONTH shows month and year, and YEAR shows only the year, all in AppLocales.locale.
        val dateText = when (timeUnit) {
            InsightTimeUnit.DAY -> localDate.toString("d MMMM yyyy", AppLocales.locale)
            InsightTimeUnit.MONTH -> localDate.toString("MMMM yyyy", AppLocales.locale)
            InsightTimeUnit.YEAR -> localDate.toString("yyyy", AppLocales.locale)
        }

        // Each insight type and time unit pair selects its own EnergyStrings call, which receives
        // both the formatted text and the raw date.
        return when (type) {
            EnergyInsightType.UsageCosts -> when (timeUnit) {
                InsightTimeUnit.DAY -> strings.getCostsLabel(dateText, localDate)
                InsightTimeUnit.MONTH -> strings.getComparisonLabel(dateText, localDate)
                InsightTimeUnit.YEAR -> strings.getComparisonSummary(dateText, localDate)
            }

            EnergyInsightType.ElectricityUsage,
            EnergyInsightType.GasUsage -> when (timeUnit) {
                InsightTimeUnit.DAY -> strings.getYearlyUsageLabel(dateText, localDate)
                InsightTimeUnit.MONTH -> strings.getDailyUsageLabel(dateText, localDate)
                InsightTimeUnit.YEAR -> strings.getMonthlyUsageLabel(dateText, localDate)
            }

            EnergyInsightType.ElectricityReturn -> when (timeUnit) {
                InsightTimeUnit.DAY -> strings.getPeriodSummary(dateText, localDate)
                InsightTimeUnit.MONTH -> strings.getPeriodDescription(dateText, localDate)
                InsightTimeUnit.YEAR -> strings.getComparisonDescription(dateText, localDate)
            }
        }
    }

    /**
     * Both formatters run the amount through the same b() step and differ only in which
     * EnergyStrings call adds the unit.
     */
    fun formatElectricityValue(decimal: BigDecimal): String {
        return strings.getUnitName(decimal.b())
    }

    fun formatGasValue(decimal: BigDecimal): String {
        return strings.getUnitLabel(decimal.b())
    }

    /**
     * The single format function is applied to the actual, off-peak and normal amounts; the
     * section titles come from strings whatever row title is passed.
     */
    fun buildDetailRow(
        item: EnergyItem,
        title: String,
        format: (BigDecimal) -> String
    ) = InsightDetailsItem(
        title = title,
        amountWithUnit = format(item.actualAmount),
        offPeak = InsightDetailsSection(
            title = strings.getTariffsSubtitle(),
            amountWithUnit = format(item.offPeakAmount)
        ),
        normal = InsightDetailsSection(
            title = strings.getReadingsSubtitle(),
            amountWithUnit = format(item.normalAmount)
        )
    )
}
