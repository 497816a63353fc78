package app.remote.customer

import contact.person.ContactPerson
import json.JsonKey
import nl.fennotec.app.domain.contactperson.model.ProductRole

/**
 * The logged-in contact person as `GET home/v1/contactPerson` returns it: the customers they act
 * for, their customer products per kind, their role per product, and the push devices registered
 * for them.
 */
data class ContactPersonResponse(
    @JsonKey("number") val number: String,
    @JsonKey("hash") val hash: String?,
    @JsonKey("nickname") val nickname: String?,
    @JsonKey("customerNumbers") val customerNumbers: List<String>?,
    @JsonKey("energyCustomerProductNumbers") val energyCustomerProductNumbers: List<String>?,
    @JsonKey("mobileCustomerProductNumbers") val mobileCustomerProductNumbers: List<String>?,
    @JsonKey("allInOneCustomerProductNumbers") val allInOneCustomerProductNumbers: List<String>?,
    @JsonKey("productRoles") val productRoles: List<ProductRoleResponse>?,
    @JsonKey("deviceIds") val deviceIds: List<String>?,
) {
    /**
     * Notifications count as enabled when this device's push token is among the registered
     * devices; roles the app doesn't know are left out, so those products fall back to the
     * default role.
     */
    fun toContactPerson(deviceToken: String?): ContactPerson = ContactPerson(
        number = number,
        hash = hash,
        name = nickname,
        customerNumbers = customerNumbers.orEmpty(),
        energyCustomerProductNumbers = energyCustomerProductNumbers.orEmpty(),
        mobileCustomerProductNumbers = mobileCustomerProductNumbers.orEmpty(),
        allInOneCustomerProductNumbers = allInOneCustomerProductNumbers.orEmpty(),
        notificationsAreEnabled = deviceToken != null && deviceIds.orEmpty().contains(deviceToken),
        productRoles = productRoles.orEmpty().mapNotNull { productRole ->
            ProductRole.entries.firstOrNull { it.name.equals(productRole.role, ignoreCase = true) }
                ?.let { productRole.customerProductNumber to it }
        }.toMap(),
    )
}

/** The role ("Admin" or "RenleRia") the contact person has on one customer product. */
data class ProductRoleResponse(
    @JsonKey("customerProductNumber") val customerProductNumber: String,
    @JsonKey("role") val role: String,
)

