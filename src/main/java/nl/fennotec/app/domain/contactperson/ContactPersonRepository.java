/*
 * Exposes contact persons as a flow read from the session repository.
 */
package nl.fennotec.app.domain.contactperson;

import session.SessionRepository;
import contact.person.ContactPerson;
import kotlinx.coroutines.flow.Flow;

public final class ContactPersonRepository {

    public final SessionRepository contactPersonSource;

    public ContactPersonRepository(SessionRepository sessionRepository) {
        this.contactPersonSource = sessionRepository;
    }

    /**
     * Returns the session repository's flow as it is, without mapping, filtering or caching.
     */
    public final Flow<ContactPerson> getContactPersons() {
        return this.contactPersonSource.sessionFlow();
    }
}
