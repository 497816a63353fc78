/*
 * Address value whose fields are all private: outside code cannot read them directly, yet the
 * generated equals, hashCode and toString still use them.
 */
package energy.model

import json.JsonKey

data class Address(
    @JsonKey("buildingNr") private val buildingNumber: Int,
    @JsonKey("cityName") private val cityName: String?,
    @JsonKey("country") private val country: String?,
    @JsonKey("exBuildingNr") private val exBuildingNumber: String?,
    @JsonKey("streetName") private val streetName: String?,
    @JsonKey("zipCode") private val zipCode: String?,
)
