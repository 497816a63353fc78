package com.jalsanix.utility.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts [block] in this scope, in [context] when one is given, so that the collecting it does
 * ends with the scope (a screen cancels the scope when it stops).
 */
fun CoroutineScope.collectWhenStarted(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context ?: EmptyCoroutineContext, block = block)
