package theme

/** Same text styles as [compose.TextStyles]. */
typealias TextStyles = compose.TextStyles
