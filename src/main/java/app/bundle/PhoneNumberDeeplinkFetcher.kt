/*
 * Fetches the new phone number portal link by handing the suspending call to the deeplink gateway.
 */
package app.bundle

import deeplink.DeeplinkGateway

/**
 * The portal link where the customer requests a new phone number.
 */
class PhoneNumberDeeplinkFetcher(
    private val deeplinkGateway: DeeplinkGateway,
) {
    suspend fun fetchPhoneNumberDeeplink(): String = deeplinkGateway.fetchNewPhoneNumberDeeplink()
}
