/*
 * Wraps navController.r() as a no-argument callback, which is the form AdviceInformationScreen
 * receives.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.runtime.n2_2

class NavigateBackAction(
    private val navController: n2_2.Navigation
) : () -> Unit {

    override fun invoke() {
        navController.r()
    }
}
