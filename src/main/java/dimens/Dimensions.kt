package dimens

/** Same dimension set as [compose.Dimens]. */
typealias Dimensions = compose.Dimens
