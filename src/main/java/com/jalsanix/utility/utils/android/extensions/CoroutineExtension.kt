package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects this flow with [collector] whenever [lifecycleOwner] is at least in [state].
 */
fun <T> Flow<T>.collectWhen(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: suspend (T) -> Unit
) {
    // The launched job is tied to the owner's lifecycleScope, so it ends when the owner is
    // destroyed.
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below state and restarted from scratch on re-entry.
        lifecycleOwner.repeatOnLifecycle(state) {
            collect(collector)
        }
    }
}
