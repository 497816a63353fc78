/*
 * Maps a household comparison into the UI model for gas or electricity. It builds two bar groups
 * from the chosen usages: current versus last year, and own usage against the other household
 * types. Each bar's width is its usage divided by the largest usage in its group, and its title is
 * picked by the position of its comparison type. The result is null when neither group qualifies.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import androidx.compose.animation.core.u_2
import app.energy.pricing.Electricity
import app.energy.pricing.EnergyHouseHoldComparison
import app.energy.pricing.Gas
import locale.AppLocales
import zt.EnergyHouseHoldUsageComparisonBarUIModel
import zt.EnergyHouseHoldUsageComparisonUIModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyElectricityHouseHoldComparisonType
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyGasHouseHoldComparisonType
import nl.fennotec.app.domain.product.model.EnergyProduct.EnergyConnectionType
import org.joda.time.LocalDate

/**
 * Utility for mapping domain [EnergyHouseHoldComparison] models to UI models.
 */
class UsageComparisonMapper(
    private val labels: UsageTexts
) {

    fun buildComparison(
        type: EnergyConnectionType,
        comparison: EnergyHouseHoldComparison
    ): EnergyHouseHoldUsageComparisonUIModel? {
        val dateLabel = comparison.date

        // Null when the domain has no gas usages, which later makes the yearly group null.
        val gasCurrentAndLastYear = comparison.gasUsages
            ?.filter {
                it.type == EnergyGasHouseHoldComparisonType.CurrentGasUsage ||
                    it.type == EnergyGasHouseHoldComparisonType.LastYearGasUsage
            }
            ?.sortedWith(GasUsageTypeComparator<Any>())

        // Everything except last year, so the current usage stays in as the own-usage bar; a
        // missing list becomes empty.
        val gasOtherUsages = comparison.gasUsages
            ?.filter { it.type != EnergyGasHouseHoldComparisonType.LastYearGasUsage }
            ?.sortedWith(GasValueComparator<Any>())
            .orEmpty()

        val electricityCurrentAndLastYear = comparison.electricityUsages
            ?.filter {
                it.type == EnergyElectricityHouseHoldComparisonType.CurrentElectricityUsage ||
                    it.type == EnergyElectricityHouseHoldComparisonType.LastYearElectricityUsage
            }
            ?.sortedWith(ElectricityUsageTypeComparator<Any>())

        val electricityOtherUsages = comparison.electricityUsages
            ?.filter { it.type != EnergyElectricityHouseHoldComparisonType.LastYearElectricityUsage }
            ?.sortedWith(ProductValueComparator<Any>())
            .orEmpty()

        // The yearly group is kept only with more than one bar; a single entry, such as a current
        // usage with no last-year entry, yields null.
        val currentAndLastYearUsages = when (type) {
            EnergyConnectionType.Gas ->
                gasCurrentAndLastYear?.let { usages ->
                    usages.map {
                        // Each bar is divided by the maximum of its own group, so the largest bar
                        // divides by itself.
                        it.toBarModel(dateLabel, isThisYear = true, maxValue = usages.maxOf { usage -> usage.usage })
                    }.takeIf { it.size > 1 }
                }

            EnergyConnectionType.Electricity ->
                electricityCurrentAndLastYear?.let { usages ->
                    usages.map {
                        it.toBarModel(dateLabel, isThisYear = true, maxValue = usages.maxOf { usage -> usage.usage })
                    }.takeIf { it.size > 1 }
                }
        }

        // The household group needs the own-usage bar; an empty list maps to no bars, never
        // evaluates maxOf, and fails the any check, giving null.
        val otherUsages = when (type) {
            EnergyConnectionType.Gas -> {
                gasOtherUsages
                    .map {
                        it.toBarModel(dateLabel, isThisYear = false, maxValue = gasOtherUsages.maxOf { usage -> usage.usage })
                    }
                    .takeIf { bar -> bar.any { it.isOwnUsage } }
            }
            EnergyConnectionType.Electricity -> {
                electricityOtherUsages
                    .map {
                        it.toBarModel(dateLabel, isThisYear = false, maxValue = electricityOtherUsages.maxOf { usage -> usage.usage })
                    }
                    .takeIf { it.any { bar -> bar.isOwnUsage } }
            }
        }

        // Either group alone is enough; the missing one is passed on as null.
        val hasValidUsages = otherUsages != null || currentAndLastYearUsages != null

        return if (hasValidUsages) {
            EnergyHouseHoldUsageComparisonUIModel(
                type = type,
                yearly = currentAndLastYearUsages,
                houseHolds = otherUsages
            )
        } else {
            null
        }
    }

    /**
     * Converts an [Electricity] usage entry to a UI bar model.
     */
    private fun Electricity.toBarModel(
        date: LocalDate,
        isThisYear: Boolean,
        maxValue: BigDecimal
    ): EnergyHouseHoldUsageComparisonBarUIModel {
        // Width is usage over maxValue rounded half up to two decimals, e.g. 1234 over 2000 is
        // 0.617 and becomes 0.62.
        return EnergyHouseHoldUsageComparisonBarUIModel(
            isOwnUsage = this.type == EnergyElectricityHouseHoldComparisonType.CurrentElectricityUsage,
            // Labels follow the declaration order of the comparison types.
            title = when (this.type.ordinal) {
                0 -> labels.lastYearLabel()
                1 -> labels.footerNote()
                2 -> labels.subtitle()
                3 -> labels.usageHeader()
                4 -> labels.title()
                // Ordinal 5 is labelled with the month and year of date in the yearly group and
                // with the currency symbol among households; ordinal 6 uses the same month a year
                // earlier.
                5 -> if (isThisYear) date.format("MMM yyyy") else labels.currencySymbol()
                6 -> date.minusYears(1).format("MMM yyyy")
                else -> throw NoWhenBranchMatchedException()
            },
            widthPercentage = if (u_2.h(usage)) 0f else usage.divide(maxValue, 2, RoundingMode.HALF_UP).toFloat(),
            usage = labels.translateUnit(androidx.compose.ui.text.style.b_2.b(usage))
        )
    }

    /**
     * Converts a [Gas] usage entry to a UI bar model.
     */
    private fun Gas.toBarModel(
        date: LocalDate,
        isThisYear: Boolean,
        maxValue: BigDecimal
    ): EnergyHouseHoldUsageComparisonBarUIModel {
        // Mirrors the electricity mapping with the gas labels, and passes the formatted usage
        // through translate instead of translateUnit.
        return EnergyHouseHoldUsageComparisonBarUIModel(
            isOwnUsage = this.type == EnergyGasHouseHoldComparisonType.CurrentGasUsage,
            // Labels follow the declaration order of the comparison types.
            title = when (this.type.ordinal) {
                0 -> labels.emptyMessage()
                1 -> labels.errorMessage()
                2 -> labels.disclaimer()
                3 -> labels.backButton()
                4 -> labels.costHeader()
                5 -> if (isThisYear) date.format("MMM yyyy") else labels.currencySymbol()
                6 -> date.minusYears(1).format("MMM yyyy")
                else -> throw NoWhenBranchMatchedException()
            },
            widthPercentage = if (u_2.h(usage)) 0f else usage.divide(maxValue, 2, RoundingMode.HALF_UP).toFloat(),
            usage = labels.translate(androidx.compose.ui.text.style.b_2.b(usage))
        )
    }

    companion object {
        /**
         * Formats with the app locale and strips every dot, such as those in abbreviated month
         * names, before passing the text to a further call with Locale.ROOT.
         */
        private fun LocalDate.format(pattern: String): String {
            return toString(pattern, AppLocales.locale)
                .replace(".", "")
                .let { androidx.compose.foundation.a_2.e(it, Locale.ROOT) }
        }
    }
}
