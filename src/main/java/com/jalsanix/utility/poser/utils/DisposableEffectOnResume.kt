/*
 * Registers an observer on the current lifecycle owner that calls the latest callback on each
 * ON_RESUME. The observer is removed when the composable leaves or the owner changes.
 */
package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Calls [onResume] each time the composition's lifecycle owner is resumed, for as long as the
 * caller stays in the composition. The latest [onResume] is called.
 */
@Composable
fun DisposableEffectOnResume(onResume: (LifecycleOwner) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held as state so the observer, built once per owner, always reads the newest callback.
    val currentOnResume = rememberUpdatedState(onResume)
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value(owner)
        }
        // A lifecycle that is already resumed replays ON_RESUME to a new observer, so onResume
        // also runs right after the first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** [DisposableEffectOnResume] for callers that do not need the lifecycle owner: the contract list. */
@Composable
fun DisposableEffectWithLifecycle(onResume: () -> Unit) = DisposableEffectOnResume { onResume() }
