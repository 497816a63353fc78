/*
 * Actions the discount screen can receive: closing it or opening a URL.
 */
package nl.fennotec.app.presentation.dashboard.discount

sealed interface DiscountAction {
    data object Close : DiscountAction
    data class OpenUrl(val url: String) : DiscountAction
}
