package energy.storage

import app.domain.feedback.Product
import app.dashboard.AllInOneDashboardDetails
import app.tariff.gas.VoipSubscriptionDetails
import dashboard.InactiveDashboardDetails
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
}
