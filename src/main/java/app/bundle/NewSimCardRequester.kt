/*
 * Fetches the new SIM card portal link by handing the suspending call to the deeplink gateway.
 */
package app.bundle

import deeplink.DeeplinkGateway

/**
 * The portal link where the customer requests a new SIM card.
 */
class NewSimCardRequester(
    private val deeplinkGateway: DeeplinkGateway,
) {
    suspend fun fetchNewSimCardDeeplink(): String = deeplinkGateway.fetchNewSimCardDeeplink()
}
