package nl.fennotec.app.dashboard.mobile.order

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.event.EventChannelFlow
import loading.LoadingEvent
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.flowSnackbarHost
import nl.fennotec.app.generic.compose.composable.loadingSnackbar

/**
 * The snackbar host of an order screen whose view model reports its progress as [LoadingEvent]s:
 * Show shows the order's progress message until Hide (the order failed, or its payment page
 * opens) takes it away.
 */
fun createOrderSnackbarState(flow: EventChannelFlow<LoadingEvent>): @Composable (SnackbarHostState) -> Unit =
    flowSnackbarHost(
        flow = flow,
        eventHandler = { snackbarHostState, event ->
            snackbarHostState.currentSnackbarData?.dismiss()
            if (event == LoadingEvent.Show) {
                snackbarHostState.showSnackbar(message = event.toString(), duration = SnackbarDuration.Indefinite)
            }
        },
        content = { loadingSnackbar(stringResource(id = R.string.extra_credit_url_loading)) },
    )
