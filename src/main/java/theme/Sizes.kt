package theme

/** Same icon sizes as [IconSizes]. */
typealias Sizes = IconSizes
