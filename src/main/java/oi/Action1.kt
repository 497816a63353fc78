package oi

/** A handler of one value, under the name the price cap event handlers implement. */
typealias Action1<T> = functions.Action1<T, Unit>
