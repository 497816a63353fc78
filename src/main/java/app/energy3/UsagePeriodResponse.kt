/*
 * Describes one dated usage period: expected consumption and production totals, plus an optional
 * list of actual usages.
 */
package app.energy3

import org.joda.time.LocalDate

data class UsagePeriodResponse(
  @ff.b_2("date")
  val date: LocalDate,

  @ff.b_2("expectedConsumptionTotalUsage")
  val expectedConsumptionTotalUsage: Double,

  @ff.b_2("expectedProductionTotalUsage")
  val expectedProductionTotalUsage: Double,

  @ff.b_2("actualUsages")
  val actualUsages: List<ActualUsageResponse>?
)
