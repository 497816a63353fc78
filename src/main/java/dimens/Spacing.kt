package dimens

/** The dimensions of the All-in-1 details screens: the app's [compose.Dimens]. */
typealias Spacing = compose.Dimens
