/*
 * Keeps two separate serial mechanisms: job, which launchSerial cancels and replaces, and the
 * mutex behind execute. Neither affects the other.
 */
package com.jalsanix.utility.utils.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the job last started for one serial task, so the next start can cancel it; [execute] runs
 * blocks one after another rather than side by side.
 */
class SerialJobHolder(
    @Volatile var job: Job? = null,
) {
    /**
     * Mutex isn't reentrant, so calling execute from inside a block of the same holder suspends
     * forever.
     */
    private val mutex = Mutex()

    /** Runs [block] once every block started earlier through this holder has finished. */
    suspend fun <T> execute(block: suspend () -> T): T = mutex.withLock { block() }
}
