package com.jalsanix.utility.utils.android.extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [collector] while [lifecycleOwner] is started. */
fun <T> Flow<T>.collectIn(lifecycleOwner: LifecycleOwner, collector: (T) -> Unit) = collectWithLifecycle(lifecycleOwner, collector)
