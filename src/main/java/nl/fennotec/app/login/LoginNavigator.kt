/*
 * Turns each login action into navigation from the given activity. Every callback except onClose
 * starts MainActivity, choosing a MainDeeplinkDestination per action (Invoices, Sim, Dashboard,
 * Contracts) or null for none. onClose instead assembles two intents in an a0_2 built from the
 * activity. No state is held beyond the activity reference.
 */
package nl.fennotec.app.login

import android.app.Activity
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.presentation.login.LoginActions
import h1.a0_2

class LoginNavigator(private val activity: Activity) : LoginActions {

    override fun selectProduct(productType: ProductType) {
        activity.startActivity(
            MainActivity.createIntent(
                context = activity,
                args = MainDeeplinkDestination.Invoices(productType = productType)
            )
        )
    }

    /**
     * Back opens MainActivity at the Sim destination; this activity is not finished here.
     */
    override fun onBackClicked() {
        activity.startActivity(
            MainActivity.createIntent(context = activity, args = MainDeeplinkDestination.Sim)
        )
    }

    /**
     * A null productType passes through unchanged into the Dashboard destination.
     */
    override fun onProductInfo(productType: ProductType?) {
        activity.startActivity(
            MainActivity.createIntent(
                context = activity,
                args = MainDeeplinkDestination.Dashboard(productType = productType)
            )
        )
    }

    override fun onProductDetails(productType: ProductType) {
        activity.startActivity(
            MainActivity.createIntent(
                context = activity,
                args = MainDeeplinkDestination.Contracts(productType = productType)
            )
        )
    }

    override fun onContinue() {
        activity.startActivity(
            MainActivity.createIntent(
                context = activity,
                args = null
            )
        )
    }

    /**
     * The MainActivity intent goes into a first, the MonthlyAmountManagerActivity intent is then
     * passed to d, and h is called last.
     */
    override fun onClose() {
        val backStack = a0_2(activity)
        backStack.a.add(
            MainActivity.createIntent(
                context = activity,
                args = null
            )
        )
        backStack.d(MonthlyAmountManagerActivity.createIntent(this@LoginNavigator.activity))
        backStack.h()
    }
}
