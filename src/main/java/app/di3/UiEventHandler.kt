/*
 * Declares the More tab's navigation actions. The two default methods map the view model's names
 * onto showLogoutDialog and returnToLanding, so implementers supply only the abstract methods.
 */
package app.di3

/**
 * What the More tab does on its view model's events and its menu: the pages it opens, the logout
 * confirmation and the landing screen after a logout. [nl.fennotec.app.more.MoreNavigator] does
 * them through the tab's navigation controller.
 */
interface UiEventHandler {
    fun openSettings()

    fun openCustomerInformation()

    fun openInvoiceList()

    fun openFaqOverview()

    fun openEditPassword()

    fun openReportMove()

    fun openFeedback()

    fun openHelpdesk()

    fun openAboutApp()

    fun openContractList()

    fun returnToLanding()

    /**
     * The confirmation alias passes its onConfirm straight through as onReturn, the action to run
     * after the user confirms.
     */
    fun showLogoutDialog(onReturn: () -> Unit)

    /** The view model's name for [showLogoutDialog]: asks before logging out. */
    fun showLogoutConfirmation(onConfirm: () -> Unit) = showLogoutDialog(onConfirm)

    /** The view model's name for [returnToLanding]: the logout is done. */
    fun onLogoutCompleted() = returnToLanding()
}
