/*
 * Shared no-op callback that takes a Future and neither reads nor cancels it.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.Future

internal class FutureIgnoreFunction private constructor() : (Future<*>) -> Unit {

    companion object {
        val instance = FutureIgnoreFunction()
    }

    override fun invoke(future: Future<*>) { /* ignore result */ }
}
