/*
 * Turns the dashboard's overview state into one Card. Only StatefulData.Data gives content; null
 * or any other state gives ErrorCard. From the data it builds up to three optional parts: a
 * latest-costs card, a recent-usage model with electricity consumption, electricity production and
 * gas series taken from the last seven periods, and a costs graph. When every part is missing, a
 * placeholder card is chosen from smart-meter absence and the planned date; otherwise the parts go
 * into a NormalCard.
 */
package nl.fennotec.app.presentation.dashboard.energy

import app.cards.Card
import app.cards.TopicalEnergyUsageUIModel as TopicalEnergyUsageUiModel
import app.energy.costs.CostPeriod as Period2
import app.energy.overview.EnergyUsageCostsOverview
import app.dashboard.graph.IndicatorState
import costs.CostsCardUiModel
import costs.TopicalCostsUiModel
import energyusage.UsagePeriod
import locale.AppLocales
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.presentation.dashboard.energy.costs.CostSummaryMapper
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.DateTime
import org.joda.time.LocalDate

class EnergyDashboardMapper(
    private val consumptionMapper: EnergyUsageHolder,
    private val gasMapper: LanteRiaHolder,
    private val costsMapper: CostSummaryMapper,
    private val insightFormatter: EnergyEventFactory,
) {
    fun mapToUiState(
        dashboardData: StatefulData<EnergyUsageCostsOverview>?,
        nextPlannedInDays: DateTime?,
        showUsageInDays: Boolean,
        isSmartMeterAbsent: Boolean,
    ): Card {
        // Any state other than Data falls through to ErrorCard at the end.
        if (dashboardData is StatefulData.Data) {
            // Stays null when there is no latest usage cost or when toSummary returns null; the
            // event text combines the day and full month name with the total costs.
            val latestCosts: CostsCardUiModel? =
                dashboardData.data.latestUsageCost?.let { latestUsageCost ->
                    costsMapper.toSummary(latestUsageCost)?.let {
                        CostsCardUiModel(
                            insightFormatter.createEvent(
                                latestUsageCost.date.toString("d MMMM", AppLocales.locale),
                                it.totalCosts,
                            ),
                            it,
                            latestUsageCost,
                        )
                    }
                }
            val usageOverview = dashboardData.data.usageOverview
            // Each of the three series is null when its extraction returns null; a null
            // usageOverview makes the whole model null.
            val normalUsage: TopicalEnergyUsageUiModel? =
                usageOverview?.let { topicalUiModel ->
                    val electricityConsumption =
                        with(consumptionMapper.usage) {
                            // takeLast(7) keeps the seven most recent periods, or all of them if
                            // there are fewer.
                            val electricityMeterRangeConsumptionData =
                                usageOverview.periods
                                    .takeLast(7)
                                    .electricityMeterUsageData()
                                    ?.buildChartData(
                                        true,
                                        EnergyUsageTypeUIModel.ElectricityConsumption,
                                        IndicatorState.Normal,
                                    )
                            electricityMeterRangeConsumptionData
                        }

                    val electricityProduction =
                        with(consumptionMapper.usage) {
                            val electricityMeterRangeConsumptionData =
                                usageOverview.periods
                                    .takeLast(7)
                                    .electricityProductionItems()
                                    ?.buildChartData(
                                        true,
                                        EnergyUsageTypeUIModel.ElectricityProduction,
                                        IndicatorState.Normal,
                                    )
                            electricityMeterRangeConsumptionData
                        }

                    val gasRangeConsumptionData =
                        with(consumptionMapper.usage) {
                            val gasMeterRangeConsumptionData =
                                usageOverview.periods
                                    .takeLast(7)
                                    .gasMeterUsageData()
                                    ?.buildChartData(true, EnergyUsageTypeUIModel.GasConsumption, IndicatorState.Normal)
                            gasMeterRangeConsumptionData
                        }

                    // last() throws on an empty list, so the periods must not be empty; if the
                    // last period is not a DayPeriod, today's date is used.
                    TopicalEnergyUsageUiModel(
                        overviewDate = (topicalUiModel.periods.last() as? UsagePeriod.DayPeriod)?.date ?: LocalDate.now(),
                        electricityConsumption = electricityConsumption,
                        electricityProduction = electricityProduction,
                        gasConsumption = gasRangeConsumptionData,
                    )
                }
            val costsOverview = dashboardData.data.costsOverview
            val gasCosts: TopicalCostsUiModel? =
                costsOverview?.let { overviewPeriod ->
                    val part = if (showUsageInDays) 7 else 14
                    val costMapperUiModel =
                        with(gasMapper.costs) {
                            buildChart(
                                overviewPeriod.periods.takeLast(part),
                                true,
                            )
                        }
                    TopicalCostsUiModel(
                        date = (overviewPeriod.periods.last() as? Period2.Day)?.date ?: LocalDate.now(),
                        graph = costMapperUiModel,
                    )
                }

            // The fallback cards are shown only when all five parts are missing; a costs model
            // whose graph is null counts as missing.
            return if (normalUsage?.electricityConsumption == null &&
                normalUsage?.electricityProduction == null &&
                normalUsage?.gasConsumption == null &&
                gasCosts?.graph == null &&
                latestCosts == null
            ) {
                // Checks run in order: smart-meter absence first, then a plan for today, then one
                // for tomorrow; any other case, including a null date or a later one, gives
                // InNearFutureCard.
                when {
                    isSmartMeterAbsent -> {
                        // This return exits the function at once, with the same result the when
                        // expression would give.
                        return Card.SmartMeterAbsenceCard
                    }
                    // Dates are compared at the start of the day, so a planned moment earlier
                    // today does not count as past; only a date of today gives LaterTodayCard.
                    nextPlannedInDays != null && nextPlannedInDays.toLocalDate() == LocalDate.now() ->
                        Card.LaterTodayCard
                    nextPlannedInDays != null && nextPlannedInDays.toLocalDate() == LocalDate.now().plusDays(1) ->
                        Card.TomorrowCard

                    else ->
                        Card.InNearFutureCard
                }
            } else {
                // Some of the parts passed here may still be null; only the case where all of them
                // are null is excluded.
                Card.NormalCard(latestCosts, normalUsage, gasCosts)
            }
        }

        // Reached for a null dashboardData and for every non-Data state.
        return Card.ErrorCard
    }
}
