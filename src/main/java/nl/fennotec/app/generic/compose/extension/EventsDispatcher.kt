package nl.fennotec.app.generic.compose.extension

import androidx.compose.runtime.Composable
import app.event.EventHolder

/** Hands the events of [events] to [listener] while the composable is shown ([consumeAsLaunchedEffect]). */
@Composable
fun <T : Any> EventsDispatcher(events: EventHolder<T>, listener: T) = events.consumeAsLaunchedEffect(listener)
