/*
 * Names a two-parameter function type by its parameter and result types.
 */
package callbacks

typealias Function2<P1, P2, R> = (P1, P2) -> R
