/*
 * Holds the session repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.contactperson;

import session.SessionRepository;

public final class ContactPersonMapper {

    public final SessionRepository source;

    public ContactPersonMapper(SessionRepository sessionRepository) {
        this.source = sessionRepository;
    }
}
