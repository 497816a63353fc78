package nl.fennotec.app.domain.contactperson

import contact.person.ContactPerson
import kotlinx.coroutines.flow.Flow
import session.SessionRepository

/** The contact person as the session repository streams it (its session flow). */
fun SessionRepository.observeContactPerson(): Flow<ContactPerson> = sessionFlow()
