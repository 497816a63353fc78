/*
 * Declares the calls the app makes for a mobile subscription. Only the usages are described as
 * stored, and clear forgets them. observeOrderPaymentStatus is the one call that returns a stream
 * instead of suspending.
 */
package repository

import app.credit.MobileExtraCredit
import kotlinx.coroutines.flow.Flow
import mobile.MobileOrder
import mobile.MobileSimCardDetails
import mobile.extradata.MobileExtraDataBundle
import mobile2.MobileUsages
import nl.fennotec.app.domain.product.mobile.model.MobilePaymentStatus

/**
 * Mobile subscription data from the mobile API.
 */
interface MobileRepository {
    /**
     * The usage of the subscription's bundles; a stored usage is used unless [isManualRefresh]
     * asks for fresh data or it has expired.
     */
    suspend fun authenticate(subscriptionId: String, isManualRefresh: Boolean): MobileUsages

    suspend fun fetchMobileExtraCredit(): MobileExtraCredit

    suspend fun getSimCardDetails(subscriptionId: String): MobileSimCardDetails

    /** Forgets the stored usages. */
    fun clear()

    /** The payment status of the order with [transactionId], polled until the flow is cancelled. */
    fun observeOrderPaymentStatus(transactionId: String): Flow<MobilePaymentStatus>

    /**
     * bundleId picks the data bundle; issuerId may be null.
     */
    suspend fun createExtraDataOrder(bundleId: Int, subscriptionId: String, issuerId: String?): MobileOrder

    /**
     * The credit amount is a whole Int; issuerId may be null, as for data orders.
     */
    suspend fun createExtraCreditOrder(creditAmount: Int, subscriptionId: String, issuerId: String?): MobileOrder

    /**
     * Takes the subscription and its PUK code and returns nothing on success.
     */
    suspend fun activateSim(subscriptionId: String, pukCode: String)

    /**
     * The extra data bundles of the subscription, as a list that may be empty.
     */
    suspend fun fetchMobileExtraData(subscriptionId: String): List<MobileExtraDataBundle>
}
