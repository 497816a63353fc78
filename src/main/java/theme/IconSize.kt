package theme

/** Same icon sizes as [IconSizes]. */
typealias IconSize = IconSizes
