/*
 * Implements PasswordView over a nullable Activity and a NavController: close pops the back stack,
 * and showError passes both to k_2.s.
 */
package app.password.ui

import android.app.Activity
import androidx.compose.foundation.k_2
import androidx.navigation.NavController
import nl.fennotec.app.presentation.more.password.PasswordView

class PasswordNavigatorImpl(
    private val activity: Activity?,
    private val navigator: NavController
) : PasswordView {
    override fun showError(url: String) {
        k_2.s(activity, url)
    }

    override fun close() {
        navigator.popBackStack()
    }
}
