package com.jalsanix.utility.utils.android.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches [request] in [coroutineScope]; any failure other than cancellation goes to [onError]. */
fun launchOnError(
    coroutineScope: CoroutineScope,
    onError: (Throwable) -> Unit,
    request: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launchCatching(onError, request)
