/*
 * Wraps the contractsInfo list, whose text form labels that list as products.
 */
package energy2

import json.JsonKey

data class EnergyProductPickerResponse(
    @JsonKey("contractsInfo") val contractsInfo: List<ContractsInfo>
) {
    override fun toString(): String {
        return "EnergyProductPickerResponse(products=$contractsInfo)"
    }
}
