/*
 * Groups comparison bars for one energy connection type into yearly and household lists, either of
 * which may be null.
 */
package zt

import nl.fennotec.app.domain.product.model.EnergyProduct

data class EnergyHouseHoldUsageComparisonUIModel(
    val type: EnergyProduct.EnergyConnectionType,
    val yearly: List<EnergyHouseHoldUsageComparisonBarUIModel>?,
    val houseHolds: List<EnergyHouseHoldUsageComparisonBarUIModel>?,
)
