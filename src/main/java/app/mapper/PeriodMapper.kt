/*
 * Converts cost period responses into cost records. toDayRecord maps the five cost blocks of one
 * response, and the hour, month and week mappers each embed that record next to their own period
 * fields. A missing cost block stays null.
 */
package app.mapper

import androidx.compose.animation.core.t0_2
import app.energy.LanteRiaAmountResponse
import app.energy.EnergyUsageCostsPeriodResponse
import app.energy.costs.LanteRia
import app.energy.costs.LanteRiaAmount
import app.energy.costs.CostPeriod as Period
import energy4.EnergyAmount

object PeriodMapper {

    fun EnergyUsageCostsPeriodResponse.toDayRecord(): LanteRia =
        LanteRia(
            date = this.periodFrom.toLocalDate(),
            total = this.totalCosts?.toPriceBlock(),
            electricityConsumption = this.costsElectricityConsumption?.toPriceBlock(),
            electricityProduction = this.costsElectricityProduction?.toPriceBlock(),
            gasConsumption = this.costsGasConsumption?.toPriceBlock(),
            periodic = this.periodicCosts?.toPriceBlock()
        )

    /**
     * The embedded record still carries the start date, and only the time of day is added here as
     * the from and to times.
     */
    fun EnergyUsageCostsPeriodResponse.toTimeRangeRecord(): Period.Hour =
        Period.Hour(
            costs = this.toDayRecord(),
            fromTime = this.periodFrom.toLocalTime(),
            toTime = this.periodTo.toLocalTime()
        )

    fun EnergyUsageCostsPeriodResponse.toMonthRecord(): Period.Month =
        Period.Month(
            costs = this.toDayRecord(),
            // Converts the start date to its YearMonth
            month = t0_2.c(this.periodFrom.toLocalDate())
        )

    /**
     * The week number follows the ISO week-based year, while year is the calendar year of
     * periodFrom.
     */
    fun EnergyUsageCostsPeriodResponse.toWeekRecord(): Period.Week =
        Period.Week(
            costs = this.toDayRecord(),
            week = this.periodFrom.weekOfWeekyear,
            year = this.periodFrom.year,
            weekStartDate = this.periodFrom.toLocalDate(),
            weekEndDate = this.periodTo.toLocalDate()
        )

    /**
     * Net, VAT and gross are copied unchanged from totalRawCosts. The interpolation flag is passed
     * through as it is, without the Actual, Final and Interpolated split used for usage amounts.
     */
    private fun LanteRiaAmountResponse.toPriceBlock(): LanteRiaAmount =
        LanteRiaAmount(
            amount = EnergyAmount(
                netAmount = this.totalRawCosts.amountNet,
                vatAmount = this.totalRawCosts.amountVat,
                grossAmount = this.totalRawCosts.amountGross
            ),
            isInterpolated = this.isInterpolated
        )
}
