/*
 * Cancels the held task, interrupting it if running, whatever error is passed.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.FutureTask

internal class CancelFutureOnErrorFunction(val task: FutureTask<*>) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        task.cancel(true)
    }

}
