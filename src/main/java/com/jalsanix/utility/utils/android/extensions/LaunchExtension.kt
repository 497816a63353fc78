/*
 * Wraps CoroutineScope.launch under many names that differ only in where a failure ends up. Some
 * add a context, such as a CoroutineExceptionHandler that logs or forwards the failure. Most
 * error-taking variants go through launchCatching to launch(onError, block), which catches the
 * failure with try/catch inside the coroutine itself. launchSerial and launchSerialJob add a
 * SerialJobHolder, so each start cancels the job started before it.
 */
package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.coroutines.CoroutineContext

/** Launches [block] in this scope. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Launches [block] in this scope: the names the renewal view models use. */
fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/**
 * Same as launchJob: nothing here catches a failure, so it goes to the scope's own exception
 * handling.
 */
fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Launches [block] with [context] (an exception handler, a dispatcher) added to the scope's. */
fun CoroutineScope.launchWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Launches [block] with [context] (such as an exception handler) added to the scope's. */
fun CoroutineScope.launchWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Launches [block] with [handler] receiving any failure. */
fun CoroutineScope.launchWithHandler(
    handler: CoroutineExceptionHandler,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(handler, block = block)

/** Launches [block] with [context] added to the scope's. */
fun CoroutineScope.launchJobWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Launches [block]; a failure is logged instead of crashing the app. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineExceptionHandler { _, throwable -> Logger.error(throwable) }, block = block)

/**
 * Launches [block] and hands any failure other than cancellation to [onError], in the coroutine;
 * with no [onError] the failure is logged.
 */
fun CoroutineScope.launchCatching(
    onError: ((Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch({ if (onError != null) onError(it) else Logger.error(it) }, block)

/** Launches [block]; any failure other than cancellation goes to [onError]. */
fun CoroutineScope.launchWithErrorHandler(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatching(onError, block)

/**
 * Launches [block] in the view model's scope through [holder]: a job still running from an
 * earlier call is cancelled first, so only the latest one runs. Failures go to [onError].
 */
fun ViewModel.launchSerial(
    holder: SerialJobHolder,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // cancel only requests a stop, and the earlier job ends at its next suspension point, so its
    // last step may still overlap with the new job.
    holder.job?.cancel()
    // The new job is stored in the holder before returning, so the next call can cancel it. A
    // finished job stays stored, and cancelling it then does nothing.
    return viewModelScope.launchCatching(onError, block).also { holder.job = it }
}

/** [launchSerial] under the name the support landing's view model calls it by. */
fun ViewModel.launchSerialJob(holder: SerialJobHolder, onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launchSerial(holder, onError, block)

/**
 * Launches [block] in [scope] without the caller waiting for it. Failures go to [onError], or are
 * logged when it is null.
 */
fun launchTracked(
    scope: CoroutineScope,
    onError: ((Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launchCatching(onError ?: { Logger.error(it) }, block)

/**
 * Launches [block]; a failure other than cancellation goes to [onError], which may suspend (to
 * post the failure state).
 */
fun CoroutineScope.launch(
    onError: suspend (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    // The try runs inside the coroutine, so a caught failure neither reaches the scope's exception
    // handler nor cancels the parent job.
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the job, as launchSerial does, ends it quietly instead of
        // reporting the cancellation to onError as a failure.
        throw e
    } catch (e: Throwable) {
        // onError runs in the same coroutine and may suspend; if it throws, that new failure isn't
        // caught here and goes to the scope's handling.
        onError(e)
    }
}

/** Launches [block]; any failure other than cancellation goes to [onError]. */
fun CoroutineScope.execute(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatching(onError, block)

/** [launchCatching] as the customer information view model calls it: a failure goes to [onError]. */
fun CoroutineScope.launchSafe(onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launchCatching(onError, block)

/** Launches [block] in [scope]; failures other than cancellation go to [onError]. */
fun launchWithHandler(scope: CoroutineScope, onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launchCatching(onError, block)

/** Launches [block]; a failure other than cancellation goes to [onError] instead of cancelling the scope. */
fun CoroutineScope.launchSafely(onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launchCatching(onError, block)
