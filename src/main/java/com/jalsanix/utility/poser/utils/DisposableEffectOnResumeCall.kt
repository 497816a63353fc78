package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.Composable

/** [DisposableEffectOnResume] for callers that don't need the lifecycle owner. */
@Composable
fun disposableEffectOnResume(onResume: () -> Unit) = DisposableEffectOnResume { onResume() }
