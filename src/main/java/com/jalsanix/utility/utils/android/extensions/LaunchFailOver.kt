package com.jalsanix.utility.utils.android.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches [block] in this scope; a failure of it (not its cancellation) goes to [onFailure]
 * instead of the scope's exception handler, as the settings' switches roll back on it.
 */
fun CoroutineScope.launchFailOver(onFailure: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launchCatching(onFailure, block)
