/*
 * A cold Flow that maps every emitted ContactPerson to a Boolean; each collect starts a new
 * collection of the source flow.
 */
package nl.fennotec.app.domain.contactperson

import contact.person.ContactPerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.contactperson.model.ProductRole

/**
 * For each contact person of [contactPersons]: whether one of the person's product roles is
 * RenleRia (a customer under debt aid).
 */
class ObserveRenleRiaMap(
    private val contactPersons: Flow<ContactPerson>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Checks the values of productRoles, so any entry holding ProductRole.RenleRia gives true,
        // whatever its key.
        contactPersons
            .map { it.productRoles.values.contains(ProductRole.RenleRia) }
            .collect(collector)
    }
}
