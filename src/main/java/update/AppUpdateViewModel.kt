/*
 * Lets the update package refer to PreferredAppUpdateViewModel under this shorter name.
 */
package update

typealias AppUpdateViewModel = appupdate.PreferredAppUpdateViewModel
