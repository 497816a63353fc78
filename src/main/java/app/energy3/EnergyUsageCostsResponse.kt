package app.energy3

import energy4.EnergyUsageCosts
import energy4.UsageCostsItem
import java.math.BigDecimal
import usage.FlattenedUsageCost

data class EnergyUsageCostsResponse(
    @ff.b_2("monthlyAmount")
    val monthlyAmount: Double,
    @ff.b_2("energyConnections")
    val energyConnections: List<EnergyCostConnectionResponse>?
) {

  // Flattens the cost periods of all connections and sums them per date
  fun toUsageCosts(): EnergyUsageCosts {

    // A missing connection list or cost-period list counts as empty, and a missing product type
    // becomes an empty string, which matches neither "ELK" nor "GAS".
    val flattened = energyConnections.orEmpty().flatMap {
      it.costPeriods.orEmpty().map { cp -> FlattenedUsageCost(cp, it.productType ?: "") }
    }

    fun sumCostsForType(type: String, list: List<FlattenedUsageCost>) : BigDecimal {
      val listForType = list.filter { it.productType == type}
      val result = if(listForType.isNotEmpty()) {
        // A null actual cost adds zero, so a date with only nulls sums to zero rather than
        // failing.
        listForType.map { it.actual ?: NO_COSTS }.reduce { acc, big -> acc.add(big) }
      }
      else {
        NO_COSTS
      }
      return result
    }

    // Each group holds at least one entry. The expected total still sums only the ELK and GAS
    // entries, so a date with no such entry gets zero.
    val list = flattened.groupBy { it.date }
    val actualUsageCosts = list.map {
      UsageCostsItem(
          date = it.key,
          actualLanteRia = sumCostsForType("ELK",it.value),
          actualGasCosts = sumCostsForType("GAS",it.value),
          expectedTotalCosts = it.value.filter { l -> ((l.productType == "GAS") || (l.productType == "ELK")) }.map { x -> x.expected}.fold(NO_COSTS) { acc, big -> acc.add(big)  }
      )
    }

    // Contract flags come from the connection types and do not depend on whether any cost periods
    // exist.
    return EnergyUsageCosts(
        monthlyAmount = monthlyAmount,
        usageCosts = actualUsageCosts.sortedWith(DateComparator()),
        hasElectricityCost = this.hasConnectionOfType("ELK"),
        hasGasCost = this.hasConnectionOfType("GAS"))
  }

  companion object {

    private val NO_COSTS = BigDecimal.ZERO

  }

  fun hasConnectionOfType(type: String): Boolean {
    return energyConnections.orEmpty().any { ec -> ec.productType == type }
  }
}
