/*
 * Each action arrives as a separate call with no arguments and no return value, so any outcome,
 * such as a permission answer, must reach the screen another way.
 */
package dv

/**
 * The settings screen's handler of the view model's actions: navigation, the information pages and
 * the notification permission (SettingsNavigationActions).
 */
interface NotificationSettingsCallbacks {
    fun close()

    fun openMandatesInformation()

    fun openEnergyDashboardInformation()

    fun requestNotificationPermission()

    fun showPermissionDeniedDialog()

    /** The product card: the energy product's details. */
    fun openProductDetails()
}
