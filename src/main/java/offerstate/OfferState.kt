package offerstate

/** The tariffs screen's offer under the name its view model imports. */
typealias OfferState = offer.OfferState
