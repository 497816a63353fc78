/*
 * Fetches the SIM activation portal link by handing the suspending call to the deeplink gateway.
 */
package app.bundle

import deeplink.DeeplinkGateway

/**
 * The portal link where the customer activates a new SIM card.
 */
class ActivationDeeplinkFetcher(
    private val deeplinkGateway: DeeplinkGateway,
) {
    suspend fun fetchActivationDeeplink(): String = deeplinkGateway.fetchActivateSimCardDeeplink()
}
