/*
 * A stateless mapper from a contact person to the selection's three product flags.
 */
package nl.fennotec.app.presentation.more.productionselection

import contact.person.ContactPerson
import product.ProductSelectionState

/** Which product rows the selection shows: the products the contact person has. */
class ProductSelectionStateMapper {
    /**
     * The arguments are positional, so their order (energy, mobile, All-in-1) must match the
     * ProductSelectionState constructor.
     */
    fun map(contactPerson: ContactPerson) = ProductSelectionState(
        contactPerson.hasEnergyCustomerProducts,
        contactPerson.hasMobileCustomerProducts,
        contactPerson.hasAllInOneCustomerProducts,
    )
}
