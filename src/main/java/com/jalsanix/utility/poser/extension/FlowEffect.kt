/*
 * Turns flows into Compose effects. retrieveAsEffect and a each run one collecting coroutine keyed
 * on the flow, and it restarts only when another flow is passed. The block can change on
 * recomposition without restarting it; collectEvents and collectWithEffect only forward.
 */
package com.jalsanix.utility.poser.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.event.Event
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow of one-off events while the composable is in the composition and hands each
 * event's data to [block] once; events already consumed are skipped.
 */
@Composable
fun <T : Any> Flow<Event<T>?>.retrieveAsEffect(block: suspend (T) -> Unit) {
    // Without this, the running coroutine would keep calling the block from the first composition.
    val currentBlock by rememberUpdatedState(block)
    LaunchedEffect(this) {
        // A null emission is ignored, and only a non-null result of consume reaches the block.
        collect { event ->
            event?.consume()?.let { currentBlock(it) }
        }
    }
}

/** [retrieveAsEffect], under the name the free energy details call. */
@Composable
fun <T : Any> Flow<Event<T>?>.collectEvents(block: suspend (T) -> Unit) = retrieveAsEffect(block)

/** [retrieveAsEffect], under the name the contract list calls. */
@Composable
fun <T : Any> Flow<Event<T>?>.collectWithEffect(block: suspend (T) -> Unit) = retrieveAsEffect(block)

/**
 * Collects [flow] while the composable is in the composition and hands each value to [block].
 */
@Composable
fun <T> a(flow: Flow<T>, block: suspend (T) -> Unit) {
    val currentBlock by rememberUpdatedState(block)
    // Passing a different flow cancels this collection and starts one on the new flow.
    LaunchedEffect(flow) {
        flow.collect { currentBlock(it) }
    }
}
