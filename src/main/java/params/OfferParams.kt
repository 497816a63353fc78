package params

/** The tariffs screen's offer under the name its activity hands to Koin. */
typealias OfferParams = offer.OfferState
