package melrero

/** The price cap texts under the name the dashboard definitions ask Koin for. */
typealias MelreRoStrings = pricecaptext.MelreRoStrings
