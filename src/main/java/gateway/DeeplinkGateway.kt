package gateway

/** The deeplink gateway under the name the definition files import it by: the app's [deeplink.DeeplinkGateway]. */
typealias DeeplinkGateway = deeplink.DeeplinkGateway
