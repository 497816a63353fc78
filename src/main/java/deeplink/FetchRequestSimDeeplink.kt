package deeplink

/** The web portal's autologin link to request a new SIM card. */
class FetchRequestSimDeeplink(val repository: DeeplinkGateway)
