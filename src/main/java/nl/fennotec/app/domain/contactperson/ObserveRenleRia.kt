package nl.fennotec.app.domain.contactperson

import session.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.contactperson.model.ProductRole

class ObserveRenleRia(
    private val contactPersonRepository: SessionRepository,
) {
    /**
     * True when any of the person's product roles is RenleRia, re-evaluated on each emitted
     * contact person.
     */
    operator fun invoke(): Flow<Boolean> =
        contactPersonRepository.observeContactPerson().map { it.productRoles.values.contains(ProductRole.RenleRia) }
}
