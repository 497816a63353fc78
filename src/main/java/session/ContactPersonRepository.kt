/*
 * Implementations supply the contact person calls. SessionRepository's members are filled in here
 * as default methods that forward to them, so one object serves both interfaces.
 */
package session

import contact.person.ContactPerson
import contact.person.CustomerDetails
import kotlinx.coroutines.flow.Flow

/**
 * The logged-in contact person, under the names the data layer implements. It is the
 * [SessionRepository] the domain asks for: that interface's members hand on to these.
 */
interface ContactPersonRepository : SessionRepository {
    fun observeContactPerson(): Flow<ContactPerson>

    /**
     * Overrides api from SessionRepository; its nullable type allows no contact person.
     */
    override fun api(): ContactPerson?

    suspend fun updateCustomerName(customerName: String)

    suspend fun fetchCustomerDetails(accountNumber: String): CustomerDetails

    /** Fetches the contact person again and caches it. */
    suspend fun synchronizeContactPerson()

    /**
     * The session flow is the contact person flow itself.
     */
    override fun sessionFlow(): Flow<ContactPerson> = observeContactPerson()

    override suspend fun signIn(personUuid: String) = updateCustomerName(personUuid)

    override suspend fun signOut() = synchronizeContactPerson()

    override suspend fun fetchProfile(token: String): CustomerDetails = fetchCustomerDetails(token)
}
