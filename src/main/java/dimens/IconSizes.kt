package dimens

/** Same icon sizes as [theme.IconSizes]. */
typealias IconSizes = theme.IconSizes
