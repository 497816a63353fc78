package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches [block] in the view model's scope through [holder], as [launchSerial]: a job of the
 * same holder still running is cancelled first. Failures go to [onError].
 */
fun ViewModel.launch(
    holder: SerialJobHolder,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchSerial(holder, onError, block)

/** Launches [block] in [scope] as [launchCatching] does: failures other than cancellation go to [onError]. */
fun launchCatching(
    scope: CoroutineScope,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launchCatching(onError, block)
