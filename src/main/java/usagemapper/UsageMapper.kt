/*
 * Flattens the usage periods of matching connections, merges the periods that share a date, and
 * sums their readings into one EnergyItem per date, in ascending date order.
 */
package usagemapper

import app.energy3.EnergyConnectionResponse
import energy4.EnergyItem
import java.math.BigDecimal

/**
 * Maps the usage response's connections to the usage per date of one product type ("ELK", "GAS")
 * and metering direction ("LVR" consumption, "TLV" production), ordered by date.
 */
object UsageMapper {
    fun map(productType: String, type: String, connections: List<EnergyConnectionResponse>?): List<EnergyItem> {
        // Null connections or null period lists count as empty, so null input gives an empty list.
        val periods = connections.orEmpty()
            .filter { it.productType == productType }
            .flatMap { it.usagePeriods.orEmpty() }
        // Grouping merges the same date across connections; e.g. two ELK connections with one
        // period each on the same date yield a single item.
        return periods.groupBy { it.date }
            .map { (date, periodsOfDate) ->
                val readings = periodsOfDate.flatMap { it.actualUsages.orEmpty() }
                    .filter { it.meteringDirection == type }
                // The expected figure is the consumption one, or the production one for "TLV".
                val expected = periodsOfDate.sumOf {
                    if (type == "TLV") it.expectedProductionTotalUsage else it.expectedConsumptionTotalUsage
                }
                // Any tariff other than "Low" counts as normal, so offPeak plus normal always
                // equals actual; e.g. readings Low 3 and Normal 5 give 3, 5 and 8.
                EnergyItem(
                    date = date,
                    offPeakAmount = readings.filter { it.tariffType == "Low" }.sumOf { it.value }.toBigDecimal(),
                    normalAmount = readings.filter { it.tariffType != "Low" }.sumOf { it.value }.toBigDecimal(),
                    actualAmount = readings.sumOf { it.value }.toBigDecimal(),
                    expectedAmount = expected.toBigDecimal(),
                )
            }
            .sortedBy { it.date }
    }
}
