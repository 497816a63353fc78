package nl.fennotec.app.support.landing

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.openUrl
import androidx.navigation.NavController
import logging.Logger
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.presentation.support.landing.SupportLandingAction
import nl.fennotec.app.support.navigation.ChatBot
import nl.fennotec.app.support.navigation.ContactRoute
import nl.fennotec.app.support.navigation.Faq

/**
 * Holds the context and navigator together so landing callbacks can navigate without capturing
 * them separately.
 */
class LandingNavigation(
    val context: Context,
    val navigator: NavController
) {
    /** Opens what the landing's [action] asks for: a support screen, a page of the app or the web portal. */
    fun navigate(action: SupportLandingAction) {
        when (action) {
            SupportLandingAction.OpenFaq -> navigator.navigate(Faq())
            SupportLandingAction.OpenContact -> navigator.navigate(ContactRoute.INSTANCE)
            is SupportLandingAction.OpenChatBot -> navigator.navigate(ChatBot(topic = action.topic))
            is SupportLandingAction.OpenUrl -> context.openUrl(action.url)
            SupportLandingAction.OpenEnergyMonthlyAmountManager ->
                context.startActivity(MonthlyAmountManagerActivity.createIntent(context))
            is SupportLandingAction.OpenInvoices -> openMain(MainDeeplinkDestination.Invoices(action.productType))
            is SupportLandingAction.OpenContracts -> openMain(MainDeeplinkDestination.Contracts(action.productType))
            // Their screens (the More tab's payment details and profile, buying extra credit) are
            // not in the build yet.
            is SupportLandingAction.OpenChangePaymentDetails,
            is SupportLandingAction.OpenChangeInformation,
            SupportLandingAction.OpenBuyExtraCredit,
            -> Logger.log("Support landing: no screen in the build for $action")
        }
    }

    /** The main screen on the More tab's page for [destination]. */
    private fun openMain(destination: MainDeeplinkDestination) {
        (context as? Activity)?.let { context.startActivity(MainActivity.createIntent(it, destination)) }
    }
}
