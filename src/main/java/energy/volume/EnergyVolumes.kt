package energy.volume

import energy4.MelreRoUsageItem

// Sums the volumes per date over all connections of the given product type, ordered by date.
fun dailyVolumes(
    response: EnergyMelreRoVolumeResponse,
    productType: String,
): List<MelreRoUsageItem> {
    // Null connections or volumes give an empty result; two volumes of 1.5 and 2.0 on the same
    // date become one item of 3.5.
    return response.melreRoVolume.energyConnections
        ?.filter { it.productType == productType }
        ?.flatMap { it.volumes ?: emptyList() }
        ?.groupBy { it.volumeDate }
        ?.map { (date, volumes) ->
            MelreRoUsageItem(date, volumes.sumOf { it.value }.toBigDecimal())
        }
        ?.sortedWith(ByDateComparator()) ?: emptyList()
}

/**
 * Orders items by ascending date; groupBy alone keeps first-seen order, not date order.
 */
private class ByDateComparator : kotlin.Comparator<MelreRoUsageItem> {
    override fun compare(r1: MelreRoUsageItem, r2: MelreRoUsageItem) =
        r1.date.compareTo(r2.date)
}
