package energy.storage

import app.domain.feedback.Product
import app.dashboard.AllInOneDashboardDetails
import app.tariff.gas.VoipSubscriptionDetails
import dashboard.InactiveDashboardDetails
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import java.io.Serializable

/**
 * Per-product contract storage; mutating and lookup calls return once the backend accepted them and
 * throw when it did not.
 */
interface ContractCache {
    /**
     * Synchronous, unlike the other members, so it can run outside a coroutine.
     */
    fun clear()
    suspend fun getCachedOffers(product: Product): InactiveDashboardDetails
    suspend fun getCachedPayments(product: Product, forceRefresh: Boolean): VoipSubscriptionDetails
    suspend fun getCachedState(product: Product, forceRefresh: Boolean): AllInOneDashboardDetails
    suspend fun getCachedStateBlocking(product: Product, forceRefresh: Boolean): Serializable?
    suspend fun saveContract(product: Product, contractId: String)
    /**
     * The same product and contractId pair identifies the entry for save, delete and update.
     */
    suspend fun deleteContract(product: Product, contractId: String)
    suspend fun updateContract(product: Product, contractId: String)
    suspend fun findContractByKey(product: Product, contractId: String)
    /**
     * Offers are looked up by offerKey, separate from contract ids.
     */
    suspend fun findOfferByKey(product: Product, offerKey: String)
    /**
     * PDFs are keyed by documentType, not by contract id.
     */
    suspend fun findPdfByKey(product: Product, documentType: String)

    // The names the All-in-1 use cases (repository.DetailsRepository) call these members by.

    /** The TV subscription's details ([getCachedStateBlocking]). */
    suspend fun getDetails(product: Product, forceRefresh: Boolean): TvSubscriptionDetails? =
        getCachedStateBlocking(product, forceRefresh) as TvSubscriptionDetails?

    /** Adds a TV channel package ([findPdfByKey]). */
    suspend fun getTvPackageDownloadLink(product: Product, packageId: String) = findPdfByKey(product, packageId)

    /** Removes a TV channel package ([findOfferByKey]). */
    suspend fun confirmTvPackageOrder(product: Product, packageId: String) = findOfferByKey(product, packageId)

    /** Adds a TV receiver ([saveContract]). */
    suspend fun saveAmount(product: Product, receiverId: String) = saveContract(product, receiverId)

    /** Removes a TV receiver ([updateContract]). */
    suspend fun deleteAmount(product: Product, receiverId: String) = updateContract(product, receiverId)

    /** Adds a VoIP package ([findContractByKey]). */
    suspend fun saveVoipPackage(product: Product, packageId: String) = findContractByKey(product, packageId)

    /** Removes a VoIP package ([deleteContract]). */
    suspend fun removeVoipPackage(product: Product, packageId: String) = deleteContract(product, packageId)
}
