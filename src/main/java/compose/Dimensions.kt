package compose

/** Same dimension set as [Dimens]. */
typealias Dimensions = Dimens
