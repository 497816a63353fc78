package contact.person

import nl.fennotec.app.domain.contactperson.model.ProductRole

data class ContactPerson(
    val number: String,

    val hash: String?,

    val name: String?,

    val customerNumbers: List<String>,

    val energyCustomerProductNumbers: List<String>,

    val mobileCustomerProductNumbers: List<String>,

    val allInOneCustomerProductNumbers: List<String>,

    val notificationsAreEnabled: Boolean,

    // Product role per customer product id
    val productRoles: Map<String, ProductRole>
) {
    /**
     * Lookup is by customer product id, the same keys productRoles uses.
     */
    fun productRoleFor(id: String): ProductRole {
        // Ids missing from productRoles default to RenleRia, so an absent entry grants the least
        // rights.
        return productRoles.getOrElse(id) { ProductRole.RenleRia }
    }

    // Helper properties
    val hasMultipleCustomers = customerNumbers.size > 1
    /**
     * True on one or more numbers; hasMultipleCustomers instead needs at least two.
     */
    val hasEnergyCustomerProducts = energyCustomerProductNumbers.isNotEmpty()
    val hasMobileCustomerProducts = mobileCustomerProductNumbers.isNotEmpty()
    val hasAllInOneCustomerProducts = allInOneCustomerProductNumbers.isNotEmpty()
}
