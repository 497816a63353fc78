/*
 * Offers several names for one step: each function hands the flow, the owner and a lifecycle state
 * to collectWhen, with the collector wrapped in a lambda. STARTED is fixed, except in the two
 * functions that take the state from the caller.
 */
package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.observe(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    collectWhen(lifecycleOwner, Lifecycle.State.STARTED) { collector(it) }
}

/**
 * Collects the lazily created flow with [collector] whenever [lifecycleOwner] is at least in
 * [state]; the flow is created on the first call.
 */
fun <T> Lazy<Flow<T>>.observe(state: Lifecycle.State, lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    // Reading value builds the flow on the first call; later calls reuse that same flow instance.
    value.collectWhen(lifecycleOwner, state) { collector(it) }
}

/** Collects this flow of events with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.observeEvent(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    // Nothing is consumed or filtered here, so events are handled exactly as observe handles
    // values.
    collectWhen(lifecycleOwner, Lifecycle.State.STARTED) { collector(it) }
}

/** Collects this flow with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.collectAsEvents(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    collectWhen(lifecycleOwner, Lifecycle.State.STARTED) { collector(it) }
}

/** Collects this flow with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.collectWithLifecycle(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    collectWhen(lifecycleOwner, Lifecycle.State.STARTED) { collector(it) }
}

/** Collects this flow with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    collectWhen(lifecycleOwner, Lifecycle.State.STARTED) { collector(it) }
}

/** Collects this flow with [collector] whenever [lifecycleOwner] is at least in [state]. */
fun <T> Flow<T>.collectAsResumed(state: Lifecycle.State, lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    // The state comes from the caller; with STARTED this acts like collectWhenStarted.
    collectWhen(lifecycleOwner, state) { collector(it) }
}
