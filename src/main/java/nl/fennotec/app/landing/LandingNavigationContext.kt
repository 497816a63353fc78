/*
 * Turns a LandingNavigationAction into an activity start on the held Context. NewsScreen remembers
 * one instance and passes each presenter action to navigate.
 */
package nl.fennotec.app.landing

import android.content.Context
import android.content.Intent
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.presentation.landing.LandingNavigationAction

class LandingNavigationContext(val context: Context) {

    fun navigate(action: LandingNavigationAction) {
        when (action) {
            LandingNavigationAction.OpenLogin ->
                context.startActivity(Intent(context, LoginActivity::class.java))
            // Opens the generic content page for the "about_app" key.
            LandingNavigationAction.OpenInformation ->
                context.startActivity(ContentPageActivity.IntentFactory.createIntent(context, "about_app"))
        }
    }
}
