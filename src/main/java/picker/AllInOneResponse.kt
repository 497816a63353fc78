/*
 * Maps the all-in-one contracts JSON into Kotlin data classes. The key named in each @JsonKey
 * fills the matching constructor parameter. A response holds a list of Contract, and each Contract
 * holds exactly one Address.
 */
package picker

import json.JsonKey
import org.joda.time.DateTime

/**
 * The all-in-one contracts of the requested customer accounts, as the product picker lists them.
 * Fields the app can do without are nullable: a contract missing its status, numbers or zip code is
 * skipped by the product repository rather than failing the list.
 */
data class AllInOneResponse(
    @JsonKey("contracts") val contracts: List<Contract>,
) {
    /**
     * Unlike the nullable strings and start date, the four Boolean flags and the address are
     * declared non-nullable, so a read Contract always has them.
     */
    data class Contract(
        @JsonKey("customerNumber") val customerNumber: String?,
        @JsonKey("customerProductNumber") val customerProductNumber: String?,
        @JsonKey("status") val status: String?,
        @JsonKey("startDate") val startDate: DateTime?,
        @JsonKey("isNew") val isNew: Boolean,
        @JsonKey("isPending") val isPending: Boolean,
        @JsonKey("hasMobileService") val hasMobileService: Boolean,
        @JsonKey("hasEnergyService") val hasEnergyService: Boolean,
        @JsonKey("address") val address: Address,
    )

    /**
     * houseNumber is a plain Int and so always has a value, while its extension is kept apart and
     * may be null, like the other text fields.
     */
    data class Address(
        @JsonKey("streetName") val streetName: String?,
        @JsonKey("houseNumber") val houseNumber: Int,
        @JsonKey("houseNumberExtension") val houseNumberExtension: String?,
        @JsonKey("zipCode") val zipCode: String?,
        @JsonKey("city") val city: String?,
    )
}
