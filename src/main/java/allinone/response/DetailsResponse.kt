package allinone.response

/** The dashboard details of an all-in-one product: internet, TV and VoIP subscriptions. */
typealias DetailsResponse = AllInOneDetailsResponse
