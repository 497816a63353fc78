/*
 * Holds a supply address; houseNumber is a non-null Int, while every other part may be null.
 */
package energy2

import json.JsonKey

data class SupplyAddress(
    @JsonKey("city") val city: String?,
    @JsonKey("houseNumber") val houseNumber: Int,
    @JsonKey("houseNumberExtension") val houseNumberExtension: String?,
    @JsonKey("street") val street: String?,
    @JsonKey("zipCode") val zipCode: String?
)
