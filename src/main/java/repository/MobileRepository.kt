package repository

import mobile.MobileSimCardDetails

/**
 * Mobile subscription data from the mobile API.
 */
interface MobileRepository {
    suspend fun getSimCardDetails(subscriptionId: String): MobileSimCardDetails
}
