/*
 * Drives the login screen. It builds a login or registration request from the optional deeplink
 * arguments, and when a login code arrives it runs the login in a coroutine and routes to a
 * destination chosen by the deeplink. Requests and loading or error state are exposed through
 * loginRequest and loginStateLive, and one-off navigation goes through loginEvents.
 * fetchLoginRequest must run before onLoginSucceeded, which does nothing while loginRequest is
 * empty. Failures reach LoginExceptionHandler, which builds a fresh request.
 */
package nl.fennotec.app.presentation.login

import androidx.compose.foundation.lazy.f_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.w0_2
import com.jalsanix.utility.utils.android.extensions.launchWithHandler
import app.event.EventHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import login.LoginRequest
import nl.fennotec.app.dashboard.composable.ButtonClickOrLoginAction
import nl.fennotec.app.domain.account.AccountLocalSource
import nl.fennotec.app.domain.account.LoginUser
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.DialogActionHandler
import nl.fennotec.app.more.DialogOrDeeplinkAction
import nl.fennotec.app.presentation.deeplink.DeeplinkDestination
import tx.a_2
import uistate.UiState

class LoginViewModel(
    private val loginArgs: LoginArgs,
    private val analytics: LoginAnalytics,
    private val accountService: AccountLocalSource,
    private val loginUser: LoginUser,
    private val productSelector: ProductRemover
) : w0_2() {

    val loginRequest = c0_2<LoginRequest>()
    val loginScreenData by lazy(ButtonClickOrLoginAction(1, this) as () -> androidx.lifecycle.LiveData<String>)

    private val loginEvents = EventHolder<LoginActions>()
    val loginEventFlow: EventHolder<LoginActions> = loginEvents
    private val loginState = c0_2<UiState>()
    val loginStateLive: c0_2<UiState> = loginState

    /**
     * Without deeplink arguments a plain login request is created. With them, a registration
     * request is built from the deeplink's token and encodedEmail. The exception handler also
     * calls this method, so a retry starts from a new request.
     */
    fun fetchLoginRequest() {
        val request: LoginRequest
        loginArgs.deeplinkArgs.run {
            request = if (this == null) {
                accountService.dataSource.createLoginRequest()
            } else {
                accountService.dataSource.createRegistrationRequest(token, encodedEmail)
            }
        }
        loginRequest.setValue(request)
    }

    fun onLoginSucceeded(loginCode: String) {
        // Returns silently, without changing state, if no request has been fetched yet.
        val request = loginRequest.value ?: return

        loginState.setValue(UiState.Loading)
        f_2.e(s1_2.k(this).coroutineContext)
        // exceptionHandler is passed so that failures in this block end up in
        // LoginExceptionHandler rather than being tracked as a success.
        s1_2.k(this).launchWithHandler(exceptionHandler) {
            loginUser(request, loginCode)
            // Success is tracked only after loginUser has returned.
            analytics.trackLogin(loginSuccess = true)
            when (val deeplinkDestination = loginArgs.deeplinkArgs?.deeplinkDestination) {
                is DeeplinkDestination.Dashboard -> {
                    // The Dashboard product is removed only when both its type and its identifier
                    // are present.
                    if (deeplinkDestination.productType != null && deeplinkDestination.productIdentifier != null) {
                        productSelector.removeProduct(deeplinkDestination.productType, deeplinkDestination.productIdentifier)
                    }
                    loginEvents.invokeWithValue(DialogOrDeeplinkAction(1, deeplinkDestination))
                }
                is DeeplinkDestination.Invoices -> {
                    // Invoices and Contracts remove a product only when an identifier is present,
                    // using the destination's own productType.
                    deeplinkDestination.productIdentifier?.let {
                        productSelector.removeProduct(deeplinkDestination.productType, it)
                    }
                    loginEvents.invokeWithValue { it.selectProduct(deeplinkDestination.productType) }
                }
                is DeeplinkDestination.Contracts -> {
                    deeplinkDestination.productIdentifier?.let {
                        productSelector.removeProduct(deeplinkDestination.productType, it)
                    }
                    loginEvents.invokeWithValue { it.onProductDetails(deeplinkDestination.productType) }
                }
                is DeeplinkDestination.EditMonthlyAmount -> {
                    // EditMonthlyAmount always removes an Energy product by its identifier, then
                    // closes the screen.
                    productSelector.removeProduct(ProductType.Energy, deeplinkDestination.productIdentifier)
                    loginEvents.invokeWithValue(LoginActions::onClose)
                }
                is DeeplinkDestination.Sim -> {
                    // Sim destinations always use the Mobile product type.
                    deeplinkDestination.productIdentifier?.let {
                        productSelector.removeProduct(ProductType.Mobile, it)
                    }
                    loginEvents.invokeWithValue(DialogActionHandler(1))
                }
                // A missing deeplink and a null destination both land here and simply continue.
                null -> {
                    loginEvents.invokeWithValue(LoginActions::onContinue)
                }
            }
        }
    }

    /**
     * Declared below onLoginSucceeded but initialized during construction, so it is set before any
     * call can use it.
     */
    private val exceptionHandler = LoginExceptionHandler()

    inner class LoginExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Logs the exception, switches the state from Loading to Error and tracks a failed login.
        // It then rebuilds the request, because onLoginSucceeded reads loginRequest on the next
        // attempt.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            a_2.a.c(exception)
            loginState.setValue(UiState.Error)
            analytics.trackLogin(loginSuccess = false)
            fetchLoginRequest()
        }
    }
}
