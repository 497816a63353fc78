/*
 * Pairs the given contact person with the email read from the account store in a
 * ContactPersonDetails. It returns that value in a flow that emits once.
 */
package nl.fennotec.app.domain.contactperson

import session.SessionRepository
import contact.person.ContactPerson
import contact.person.ContactPersonDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.account.AccountStorage

class ObserveContactPersonDetails(
    private val contactPersonRepository: SessionRepository,
    private val account: AccountStorage,
){
    suspend fun createDetailsFromContactPerson(contactPerson: ContactPerson): Flow<ContactPersonDetails> {
        val customerEmail = account.store.getEmail()
        val details = ContactPersonDetails(
            person = contactPerson,
            customerEmail = customerEmail,
        )
        // flowOf emits this one snapshot and completes, so later email changes never reach the
        // collector.
        return flowOf(details)
    }
}
