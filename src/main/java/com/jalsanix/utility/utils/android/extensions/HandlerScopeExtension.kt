package com.jalsanix.utility.utils.android.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in this scope; a failure goes to [onError] instead of crashing the app. */
fun CoroutineScope.handlerScope(onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineExceptionHandler { _, cause -> onError(cause) }, block = block)
