/*
 * Fetches the contracts autologin link from the gateway.
 */
package nl.fennotec.app.domain.product.deeplink

import deeplink.DeeplinkGateway

/** The web portal's page of the customer's contracts (an autologin link). */
class DeeplinkRepository(private val gateway: DeeplinkGateway) {
    /**
     * Nothing is cached: each invoke calls the gateway again.
     */
    suspend operator fun invoke(): String = gateway.fetchEnergyContractsDeeplink()
}
