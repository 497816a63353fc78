package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.navigation.NavController

class NavigateBackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Goes back through the navigation controller captured at creation.
        navController.r()
    }
}
