package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.event.EventChannelFlow

/** [flowSnackbarHost] with the default modifier: [eventHandler] shows each event, [content] draws it. */
fun <T : Any> flowSnackbarHostDefault(
    flow: EventChannelFlow<T>,
    eventHandler: suspend (SnackbarHostState, T) -> Unit,
    content: @Composable (SnackbarData) -> Unit,
): @Composable (SnackbarHostState) -> Unit = flowSnackbarHost(flow = flow, eventHandler = eventHandler, content = content)

/** [flowSnackbarHostDefault] called on the flow, as the contract list does. */
@JvmName("flowSnackbarHostDefaultOf")
fun <T : Any> EventChannelFlow<T>.flowSnackbarHostDefault(
    eventHandler: suspend (SnackbarHostState, T) -> Unit,
    content: @Composable (SnackbarData) -> Unit,
): @Composable (SnackbarHostState) -> Unit = flowSnackbarHostDefault(this, eventHandler, content)
