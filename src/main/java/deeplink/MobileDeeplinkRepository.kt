package deeplink

/**
 * The web portal's mobile page, where the customer buys extra minutes; [dataSource] fetches its
 * autologin link.
 */
class MobileDeeplinkRepository(
    val dataSource: DeeplinkGateway,
)
