package app.bundle

/** The deeplink gateway's holder, as the definition files name it: [bundle.GatewayWrapperA]. */
typealias DeeplinkGatewayWrapper = bundle.GatewayWrapperA
