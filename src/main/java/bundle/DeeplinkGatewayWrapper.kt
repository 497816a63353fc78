package bundle

/** The deeplink gateway's holder, as the definition files name it: [GatewayWrapperA]. */
typealias DeeplinkGatewayWrapper = GatewayWrapperA
