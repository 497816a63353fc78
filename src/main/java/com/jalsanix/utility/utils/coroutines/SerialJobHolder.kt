package com.jalsanix.utility.utils.coroutines

import kotlinx.coroutines.Job

/**
 * Holds the job last started for one serial task, so the next start can cancel it.
 */
class SerialJobHolder(
    @Volatile var job: Job?,
)
