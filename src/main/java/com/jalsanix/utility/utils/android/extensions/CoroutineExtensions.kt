package com.jalsanix.utility.utils.android.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The launch extensions under the class name that compiled callers reach them by. */
object CoroutineExtensions {
    /** [CoroutineScope.launchWithErrorHandler] on [scope]. */
    fun launchWithErrorHandler(
        scope: CoroutineScope,
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launchWithErrorHandler(onError, block)

    /** Runs [block] in [scope]; a failure other than cancellation goes to [onError]. */
    fun launchCatching(
        scope: CoroutineScope,
        onError: suspend (Throwable) -> Unit,
        block: suspend () -> Unit,
    ): Job = scope.launch(onError) { block() }
}
