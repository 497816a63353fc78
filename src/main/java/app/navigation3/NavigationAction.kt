/*
 * A closed set of navigation requests, two of which carry a URL or phone number.
 */
package app.navigation3

sealed interface NavigationAction {
	data class OpenUrl(val url: String): NavigationAction
	data class OpenPhone(val phoneNumber: String): NavigationAction
	data object OpenChat : NavigationAction
	data object Close : NavigationAction
}
