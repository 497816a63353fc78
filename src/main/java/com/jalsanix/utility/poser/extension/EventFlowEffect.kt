package com.jalsanix.utility.poser.extension

import androidx.compose.runtime.Composable
import app.event.Event
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [flow] to [block] once while composed ([retrieveAsEffect]). */
@Composable
fun <T : Any> eventFlow(flow: Flow<Event<T>?>, block: suspend (T) -> Unit) = flow.retrieveAsEffect(block)

/** [retrieveAsEffect] under the name the contact screen calls it by. */
@Composable
fun <T : Any> Flow<Event<T>?>.collectAsEvent(block: suspend (T) -> Unit) = retrieveAsEffect(block)

/** [retrieveAsEffect] under the name the support landing calls it by. */
@Composable
fun <T : Any> Flow<Event<T>?>.a(block: suspend (T) -> Unit) = retrieveAsEffect(block)
