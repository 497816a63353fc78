package com.jalsanix.utility.poser.extension

import androidx.compose.runtime.Composable
import app.event.Event
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [flow] to [block] once while composed ([retrieveAsEffect]). */
@Composable
fun <T : Any> eventFlow(flow: Flow<Event<T>?>, block: suspend (T) -> Unit) = flow.retrieveAsEffect(block)
