package app.pricing.text

/** The price cap texts under the name their provider implements. */
typealias MelreRoStrings = pricecaptext.MelreRoStrings
