package priceprovider

/** The price labels under the name the tariffs view model imports. */
typealias PriceTextProvider = pricing.PriceStrings
