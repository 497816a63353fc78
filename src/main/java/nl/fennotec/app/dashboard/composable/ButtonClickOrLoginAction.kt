/*
 * Runs one of two click actions, chosen by kind. Kind 0 calls payload as a plain function. Any
 * other kind treats payload as a LoginViewModel, calls fetchLoginRequest, then passes loginRequest
 * on with an ExtractFieldFunction.
 */
package nl.fennotec.app.dashboard.composable

import androidx.lifecycle.v0
import nl.fennotec.app.presentation.login.ExtractFieldFunction
import nl.fennotec.app.presentation.login.LoginViewModel

class ButtonClickOrLoginAction(
    val kind: Int,
    val payload: Any,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val onButtonClick = payload as Function0<Unit>
                onButtonClick.invoke()
            }
            else -> {
                // A payload that does not match its kind fails the cast with ClassCastException.
                val loginViewModel = payload as LoginViewModel
                loginViewModel.fetchLoginRequest()
                val loginRequestState = loginViewModel.loginRequest
                val extractField = ExtractFieldFunction()
                v0.a(loginRequestState) { extractField.invoke(it) }
            }
        }
    }
}
