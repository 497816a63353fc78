/*
 * Exposes ContextUtils.wrapContext as one shared function value that can be passed wherever a
 * Context mapping is expected.
 */
package com.ixmevel.android.sdk

import android.content.Context

internal class ContextLocalizerFunction private constructor() : (Context) -> (Context) {

    companion object {
        val instance = ContextLocalizerFunction()
    }

    override fun invoke(context: Context): Context {
        return ContextUtils.wrapContext(context)
    }
}
