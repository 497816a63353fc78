/*
 * Turns More-screen UI events into navigation. Most open calls push a typed route on the
 * NavController, while feedback and landing start activities through the Context, and logout shows
 * a confirmation dialog. The three content pages share ContentPage2 and differ only in their
 * string key. Invoices and contracts share ProductSelection and differ only in the intent passed
 * to it.
 */
package nl.fennotec.app.more

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import app.di3.UiEventHandler
import nl.fennotec.app.R
import nl.fennotec.app.feedback.FeedbackActivity
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.more.navigation.ContentPage2
import nl.fennotec.app.more.navigation.CustomerInformationRoute
import nl.fennotec.app.more.navigation.EditPasswordRoute
import nl.fennotec.app.more.navigation.ProductSelection
import nl.fennotec.app.more.navigation.ReportMoveRoute
import nl.fennotec.app.more.navigation.SettingsRoute
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent
import ui.createDialog

class MoreNavigator(
    private val context: Context,
    private val navigator: NavController
) : UiEventHandler {
    override fun openSettings() {
        navigator.navigate(SettingsRoute)
    }

    override fun openCustomerInformation() {
        navigator.navigate(CustomerInformationRoute)
    }

    override fun openInvoiceList() {
        navigator.navigate(ProductSelection(ProductSelectionIntent.InvoiceList))
    }

    override fun openFaqOverview() {
        navigator.navigate(ContentPage2("faq_overview"))
    }

    override fun openEditPassword() {
        navigator.navigate(EditPasswordRoute)
    }

    override fun openReportMove() {
        navigator.navigate(ReportMoveRoute)
    }

    /**
     * Feedback opens as a separate activity started from the Context rather than as a
     * NavController route.
     */
    override fun openFeedback() {
        context.startActivity(Intent(context, FeedbackActivity::class.java))
    }

    override fun openHelpdesk() {
        navigator.navigate(ContentPage2("helpdesk_information"))
    }

    override fun openAboutApp() {
        navigator.navigate(ContentPage2("about_app"))
    }

    override fun openContractList() {
        navigator.navigate(ProductSelection(ProductSelectionIntent.ContractList))
    }

    /**
     * CLEAR_TASK together with NEW_TASK drops the current task, so Back from the landing screen
     * cannot return to the logged-in screens.
     */
    override fun returnToLanding() {
        context.startActivity(
            Intent(context, LandingActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    /**
     * The positive button runs onReturn. The negative button only dismisses the dialog through
     * DialogActionHandler kind 0, so a cancel never reaches the caller.
     */
    override fun showLogoutDialog(onReturn: () -> Unit) {
        createDialog(
            context,
            title = R.string.logout_warning_title,
            message = R.string.logout_warning_body,
            positiveButton = R.string.understood,
            negativeButton = R.string.cancel,
            positiveAction = { onReturn() },
            negativeAction = DialogActionHandler(0),
        ).show()
    }
}
