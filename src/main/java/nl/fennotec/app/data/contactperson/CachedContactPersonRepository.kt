/*
 * Serves the contact person from a local cache and refreshes it from the remote API when nothing
 * is cached or the cached value has expired. Observers read the cache through
 * observeContactPerson, whose onStart hook may call synchronizeContactPerson before collection
 * begins. That call fetches the remote record, attaches the device token and overwrites the cache.
 * Name updates are sent remotely first and then applied to the cached copy, while customer details
 * go straight to the API without caching.
 */
package nl.fennotec.app.data.contactperson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import session.ContactPersonRepository
import contact.person.ContactPerson
import contact.person.CustomerDetails
import app.home.HomeApi
import tx.Logger
import request.CustomerNameRequest
import app.remote.customer.ContactPersonResponse
import app.ui.state.ContactPersonCache

class CachedContactPersonRepository(
    private val remoteDataSource: HomeApi,
    private val cache: ContactPersonCache,
    private val notificationDataSource: DeviceTokenDataSource,
) : ContactPersonRepository {
    override fun observeContactPerson(): Flow<ContactPerson> {
        // Null entries and values that are no longer valid are dropped here, so collectors only
        // ever receive valid contact persons.
        return cache.observe()
            .mapNotNull { it?.getValueIfValid(false) }
            // Synchronize first when nothing is cached or the cached value has expired
            .onStart {
                val cachedValue = cache.get()
                if (cachedValue == null || cachedValue.isExpired(false)) {
                    // If this remote call throws, the exception reaches the collector and the flow
                    // does not start.
                    synchronizeContactPerson()
                }
            }
    }

    override fun api(): ContactPerson? {
        // Returns null when nothing is cached or the cached value is invalid, and never triggers a
        // synchronization.
        return cache.get()?.getValueIfValid(false)
    }

    override suspend fun updateCustomerName(customerName: String) {
        remoteDataSource.updateNickname(
            CustomerNameRequest(customerName),
        )
        // The cache changes only after the remote call returns, so a failed request leaves the
        // cached name as it was.
        cache.update { copy(name = customerName) }
    }

    override suspend fun fetchCustomerDetails(accountNumber: String): CustomerDetails {
        return remoteDataSource.getCustomer(accountNumber).toCustomerDetails()
    }

    override suspend fun synchronizeContactPerson() {
        val contactPerson: ContactPersonResponse = remoteDataSource.getContactPerson()
        val deviceToken = notificationDataSource.getDeviceTokenSafely()

        val contactPersonModel = contactPerson.toContactPerson(deviceToken)
        // Replaces whatever was cached before, including any name set by updateCustomerName.
        cache.set(contactPersonModel)
        Logger.log("Successfully synchronized contact person (${contactPersonModel.number})")
    }
}
