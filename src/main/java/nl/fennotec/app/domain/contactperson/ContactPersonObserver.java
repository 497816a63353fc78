/*
 * Holds the contact person repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.contactperson;

public final class ContactPersonObserver {
    public final ContactPersonRepository repository;

    public ContactPersonObserver(ContactPersonRepository contactPersonRepository) {
        this.repository = contactPersonRepository;
    }
}
