package request

/** The request that adds or removes a TV or VoIP package (bundle) of an all-in-one account. */
typealias PackageRequest = app.request.EditPackageRequest
