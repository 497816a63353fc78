package deeplink

/** The web portal's autologin link to activate a SIM card. */
class FetchActivateSimDeeplink(val repository: DeeplinkGateway)
