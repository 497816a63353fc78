package nl.fennotec.app.licenses

import android.os.Bundle
import app.main.ComposeActivity
import compose.ComposeHelpers
import licenses.LicensesScreen

/**
 * Hosts the licenses screen; its back action only closes this activity and returns to the
 * caller.
 */
class LicensesActivity: ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeHelpers.setActivityContent(this) {
            LicensesScreen(
                onBackClicked = { finish() }
            )
        }
    }
}
