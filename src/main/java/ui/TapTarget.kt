package ui

/** The x range, in pixels, in which a tap or drag selects a graph's bar (both ends included). */
typealias TapTarget = IntRange
