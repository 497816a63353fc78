/*
 * Maps each emitted contact person to a details stream holding that person, the stored email and,
 * when the person is not marked as having multiple customers, a profile fetched for their first
 * customer number. Because flatMapLatest is used, a newer contact person cancels the details flow
 * of the previous one.
 */
package nl.fennotec.app.domain.contactperson

import session.SessionRepository
import contact.person.ContactPerson
import contact.person.ContactPersonDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.account.AccountStorage

class ObserveContactPersonDetails(
    private val contactPersonRepository: SessionRepository,
    private val account: AccountStorage,
) {
    suspend operator fun invoke(): Flow<ContactPersonDetails> {
        return contactPersonRepository.observeContactPerson().flatMapLatest { contactPerson ->
            if (contactPerson.hasMultipleCustomers)
                contactPerson.createDetailsFromContactPerson()
            else fetchContactPersonDetails(contactPerson)
        }
    }

    // With several customers there is no single customer to load details for
    private suspend fun ContactPerson.createDetailsFromContactPerson(): Flow<ContactPersonDetails> {
        val email = account.store.getEmail()
        return flowOf(ContactPersonDetails(this, null, email))
    }

    /**
     * coroutineScope returns only after both async jobs finish, so the profile fetch and the email
     * read run concurrently before the flow is built.
     */
    private suspend fun fetchContactPersonDetails(contactPerson: ContactPerson) = coroutineScope {
        val profile = async {
            // first() throws if customerNumbers is empty.
            contactPersonRepository.fetchProfile(
                contactPerson.customerNumbers.first(),
            )
        }
        val email = async { account.store.getEmail() }

        flow {
            // Emits exactly one item; both awaits return already completed results.
            emit(ContactPersonDetails(contactPerson, profile.await(), email.await()))
        }
    }
}
