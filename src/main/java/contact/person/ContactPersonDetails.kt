/*
 * Bundles a contact person, optional customer details and a required email.
 */
package contact.person

data class ContactPersonDetails(
    val contactPerson: ContactPerson,
    val customerDetails: CustomerDetails?,
    val customerEmail: String,
)
