/*
 * Provides two static functions that only forward. c goes to observeEvent, which collects while
 * the owner is started; d goes to launchCatching, which hands failures other than cancellation to
 * onError.
 */
package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Static entry to the flow observing helpers, as generated code calls them: c observes a flow of
 * events while the owner is started.
 */
object b_2 {
    @JvmStatic
    fun <T> c(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) {
        flow.observeEvent(lifecycleOwner, collector)
    }

    /** [launchCatching] as generated code calls it: [block] in [scope], a failure handed to [onError]. */
    @JvmStatic
    fun d(scope: CoroutineScope, onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchCatching(onError, block)
}
