/*
 * Forwards lifecycle events from a LifecycleOwner to optional callbacks held in Compose State
 * objects. Each callback is read through its State's value when the event arrives, so a replaced
 * callback takes effect without re-registering the observer.
 */
package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer that forwards each lifecycle event to the matching callback.
 */
internal class LifecycleCallbacks(
    val onCreate: State<((LifecycleOwner) -> Unit)?>,
    val onStart: State<((LifecycleOwner) -> Unit)?>,
    val onResume: State<((LifecycleOwner) -> Unit)?>,
    val onPause: State<((LifecycleOwner) -> Unit)?>,
    val onStop: State<((LifecycleOwner) -> Unit)?>,
    val onDestroy: State<((LifecycleOwner) -> Unit)?>,
    val onAny: State<((LifecycleOwner, Lifecycle.Event) -> Unit)?>
) : LifecycleEventObserver {

    /**
     * Each event runs at most one callback, and a null value skips it with nothing called.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate.value?.invoke(source)
            Lifecycle.Event.ON_START -> onStart.value?.invoke(source)
            Lifecycle.Event.ON_RESUME -> onResume.value?.invoke(source)
            Lifecycle.Event.ON_PAUSE -> onPause.value?.invoke(source)
            Lifecycle.Event.ON_STOP -> onStop.value?.invoke(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy.value?.invoke(source)
            // Because the when picks only one branch, onAny gets only ON_ANY and is not called for
            // the other events.
            Lifecycle.Event.ON_ANY -> onAny.value?.invoke(source, event)
            else -> Unit
        }
    }
}
