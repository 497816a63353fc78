/*
 * Handles a tap on a usage graph bar by rewriting the tapped period's graph state. When that state
 * is a Success that is not an Error or a Failure, it stops any running load, stores the tapped bar
 * as the selection and builds a bar overview from it. The overview holds a localized title for the
 * period, the amount for the bar's energy type and whether that amount is interpolated. Every
 * other state is returned unchanged.
 */
package nl.fennotec.app.dashboard.energy.usage

import energyusage.UsagePeriod
import kotlinx.coroutines.flow.updateAndGet
import localization.AppLocales
import nl.fennotec.app.domain.product.energy.usagecosts.model.usage.EnergyUsageAmount
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.UsageTariffGraphXTickUIModel
import nl.fennotec.app.presentation.dashboard.energy.model.graph.GraphPeriodUIModel
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import uistate.ComparisonState.Error
import uistate.ComparisonState.Failure
import uistate.ComparisonState.Success
import zt.EnergyUsageBarOverviewUIModel
import zt.EnergyUsageGraphDetailsUIModel

private class OnBarSelected(private val receiver: EnergyUsageDetailsViewModel) : (
    UsageTariffGraphXTickUIModel?,
    GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>,
) -> Unit {

    override fun invoke(
        item: UsageTariffGraphXTickUIModel?,
        period: GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>
    ) {
        // A null tick or a tick of another kind casts to null, and the copy below then clears both
        // the selected bar and the overview.
        val energyUsageBarItem = item as? UsageTariffGraphXTickUIModel.EnergyUsageItemUIModel

        // updateAndGet swaps the state by compare-and-set and may run the lambda again if the
        // state changed in the meantime, so the steps inside it can repeat.
        period.mutableState.updateAndGet { state ->
            when (state) {
                is Success -> {
                    // Error and Failure states are returned as they are, so a tap does not
                    // overwrite them.
                    when (state) {
                        is Error,
                        is Failure -> state

                        else -> {
                            if (energyUsageBarItem != null) {
                                // When a load is in progress, the flag is cleared and the
                                // repository's active job is cancelled before the selection is
                                // written.
                                val isLoading = receiver.loadingState.value.value
                                if (isLoading) {
                                    receiver.loadingFlow.value = false
                                    receiver.energyRepository.activeJob.cancel()
                                }

                                val type = energyUsageBarItem.energyUsageType
                                val period = energyUsageBarItem.energyUsagePeriod
                                // The when over the three energy types is exhaustive, so adding a
                                // type means adding a branch here.
                                val usageAmount = when (type) {
                                    EnergyUsageTypeUIModel.CONSUMPTION -> period.usage().consumption
                                    EnergyUsageTypeUIModel.PRODUCTION -> period.usage().production
                                    EnergyUsageTypeUIModel.RETURN -> period.usage().returnAmount
                                }

                                // A null amount gives no overview, but the bar is still stored as
                                // selected.
                                if (usageAmount != null) {
                                    val title = when (period) {
                                        is UsagePeriod.HourPeriod -> {
                                            // An hour period from 14:00 to 15:00 gives the title
                                            // "14:00 - 15:00".
                                            val fromTime = period.fromTime
                                                .toString("HH:mm", AppLocales.locale)
                                            val toTime = period.toTime
                                                .toString("HH:mm", AppLocales.locale)
                                            "$fromTime - $toTime"
                                        }

                                        is UsagePeriod.DayPeriod -> {
                                            // With an English locale, the fifth of March gives "5
                                            // March".
                                            period.date.toString("d MMMM", AppLocales.locale)
                                        }

                                        is UsagePeriod.WeekPeriod -> {
                                            // Any dot that the locale's short month name carries
                                            // is removed from both ends of the week, so "3 Mar."
                                            // becomes "3 Mar".
                                            val firstDate = period.weekStartDate
                                                .toString("d MMM", AppLocales.locale)
                                                .replace(".", "")
                                            val secondDate = period.weekEndDate
                                                .toString("d MMM", AppLocales.locale)
                                                .replace(".", "")
                                            "$firstDate - $secondDate"
                                        }

                                        is UsagePeriod.MonthPeriod -> {
                                            // The full month name is title-cased at its first
                                            // character, so "january" becomes "January".
                                            period.month
                                                .toString("MMMM", AppLocales.locale)
                                                .replaceFirstChar { firstChar ->
                                                    firstChar.titlecase(AppLocales.locale)
                                                }
                                        }
                                    }

                                    val amount = usageAmount.amount.formatDecimalToDouble()
                                    // Interpolated amounts are marked as estimations.
                                    val isEstimation =
                                        usageAmount.type == EnergyUsageAmount.Type.Interpolated

                                    EnergyUsageBarOverviewUIModel(
                                        title = title,
                                        type = type,
                                        amount = amount,
                                        isEstimation = isEstimation,
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }.let { barOverview ->
                                val graph = state.value.copy(
                                    selectedBar = energyUsageBarItem,
                                    barOverview = barOverview,
                                )

                                // The copy keeps the rest of the graph and only replaces the
                                // selection and the overview.
                                Success(graph)
                            }
                        }
                    }
                }

                else -> state
            }
        }
    }
}
