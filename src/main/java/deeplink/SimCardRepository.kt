package deeplink

import app.bundle.ActivationDeeplinkFetcher

/**
 * The web portal's page where the customer activates a new SIM card; [dataSource] fetches its
 * autologin link.
 */
class SimCardRepository(
    val dataSource: ActivationDeeplinkFetcher,
)
