/*
 * Converts energy-usage period responses into domain usage models. Each public mapper builds the
 * same EnergyUsage from the response's three usage series and wraps it with the hour, month or
 * week the period covers. A missing series stays null rather than becoming zero.
 */
package app.mapper

import app.energy.EnergyUsageAmountResponse
import app.energy.EnergyUsageCostsPeriodResponse
import nl.fennotec.app.domain.product.energy.usagecosts.model.usage.EnergyUsageAmount
import energyusage.EnergyUsage
import energyusage.UsagePeriod
import androidx.compose.animation.core.t0_2

object EnergyUsageMapper {

    fun EnergyUsageCostsPeriodResponse.toEnergyUsage(): EnergyUsage {
        return EnergyUsage(
            electricityConsumption = this.usageElectricityConsumption?.toEnergyUsageAmount(),
            electricityProduction = this.usageElectricityProduction?.toEnergyUsageAmount(),
            gasConsumption = this.usageGasConsumption?.toEnergyUsageAmount()
        )
    }

    private fun EnergyUsageAmountResponse.toEnergyUsageAmount(): EnergyUsageAmount {
        return EnergyUsageAmount(
            usage = this.rawUsage,
            type = when {
                this.isInterpolated.not() -> EnergyUsageAmount.Type.Actual
                this.isInterpolated && this.isFinal -> EnergyUsageAmount.Type.Final
                else -> EnergyUsageAmount.Type.Interpolated
            }
        )
    }

    /**
     * Only the time of day of each period bound is kept, so the date is dropped.
     */
    fun EnergyUsageCostsPeriodResponse.toTimeRangeEnergyUsage(): UsagePeriod.HourPeriod =
        UsagePeriod.HourPeriod(
            usage = this.toEnergyUsage(),
            fromTime = this.periodFrom.toLocalTime(),
            toTime = this.periodTo.toLocalTime()
        )

    fun EnergyUsageCostsPeriodResponse.toMonthEnergyUsage(): UsagePeriod.MonthPeriod =
        UsagePeriod.MonthPeriod(
            usage = this.toEnergyUsage(),
            // Converts the start date to its YearMonth
            month = t0_2.c(this.periodFrom.toLocalDate())
        )

    /**
     * Week number and year both come from the ISO week-based year, so they agree at year
     * boundaries. For example, a period starting on a late-December Monday that opens week 1 gets
     * week 1 of the following year.
     */
    fun EnergyUsageCostsPeriodResponse.toWeekEnergyUsage(): UsagePeriod.WeekPeriod =
        UsagePeriod.WeekPeriod(
            usage = this.toEnergyUsage(),
            week = this.periodFrom.weekOfWeekyear,
            year = this.periodFrom.weekyear,
            weekStartDate = this.periodFrom.toLocalDate(),
            weekEndDate = this.periodTo.toLocalDate()
        )
}
