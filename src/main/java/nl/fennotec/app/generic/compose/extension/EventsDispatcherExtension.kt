package nl.fennotec.app.generic.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import event.EventDispatcher

/**
 * Consumes the events of this [EventDispatcher] inside a Composable.
 * It uses [LaunchedEffect] to tie the event consumption to the Composable's lifecycle.
 *
 * @param eventsHandler The handler that receives the dispatched events.
 */
@Composable
fun <T : Any> EventDispatcher<T>.consumeAsLaunchedEffect(eventsHandler: T) {
    // The owner is read during composition because composition locals cannot be read inside the
    // effect's coroutine.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This effect is tied to the dispatcher instance. If a new dispatcher is used,
    // the effect will be cancelled and restarted.
    LaunchedEffect(this) {
        // The receiver is named explicitly because a bare this here is the effect's coroutine
        // scope.
        this@consumeAsLaunchedEffect.consume(lifecycleOwner, eventsHandler)
    }
}
