package theme

/** Same spacing steps as [compose.Spacing]. */
typealias Spacing = compose.Spacing
