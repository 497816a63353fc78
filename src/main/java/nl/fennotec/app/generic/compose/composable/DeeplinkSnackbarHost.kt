package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.event.EventChannelFlow
import uistate.UiState

/**
 * Snackbar host for a screen that opens a portal link: [openingMessage] while the link is fetched,
 * [failedMessage] when that failed (the [stateEventSnackbarHost] of the link's state).
 */
fun deeplinkSnackbarHost(
    state: EventChannelFlow<UiState>,
    openingMessage: String,
    failedMessage: String,
): @Composable (SnackbarHostState) -> Unit = stateEventSnackbarHost(state, openingMessage, failedMessage)
