/*
 * Turns a flow of order states into a snackbar host. Each emitted state is shown as a snackbar
 * whose message is the state's enum name, and the content lambda reads that name back to pick the
 * loading or error snackbar and its localized text.
 */
package nl.fennotec.app.dashboard.mobile.order

import androidx.compose.material.SnackbarDuration
import androidx.compose.ui.res.stringResource
import app.event.EventChannelFlow
import dashboard2.OrderState
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.errorSnackbar
import nl.fennotec.app.generic.compose.composable.flowSnackbarHost
import nl.fennotec.app.generic.compose.composable.loadingSnackbar

internal object OrderSnackbarStateFactory {
    fun createOrderSnackbarState(
        flow: EventChannelFlow<OrderState>
    ) = run {
        val loadingTextRes = R.string.extra_credit_url_loading
        val errorTextRes = R.string.extra_credit_url_error
        flowSnackbarHost(
            flow = flow,
            eventHandler = { snackbarHostState, state ->
                // Loading stays visible until the next state arrives, errors disappear on their own
                when (state) {
                    // The message carries the enum name rather than display text, so the content
                    // lambda can recover the state with valueOf; the visible text comes from
                    // string resources.
                    OrderState.Loading -> snackbarHostState.showSnackbar(
                        message = state.name,
                        duration = SnackbarDuration.Indefinite
                    )
                    OrderState.Error ->
                        snackbarHostState.showSnackbar(
                            message = state.name,
                            duration = SnackbarDuration.Short
                        )
                }
                Unit
            },
            content = {
                when (OrderState.valueOf(it.message)) {
                    // stringResource resolves the captured id only here, at composition time.
                    OrderState.Loading -> loadingSnackbar(stringResource(id = loadingTextRes))
                    OrderState.Error -> errorSnackbar(stringResource(id = errorTextRes))
                }
            }
        )
    }
}
