package dimens

/** Same spacing steps as [compose.Spacing]. */
typealias Spacing = compose.Spacing
