package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [dp] in pixels at the current screen density. */
@Composable
fun convertToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/** This many dp in pixels at the current screen density. */
@Composable
fun Int.convertToPx(): Float = convertToPx(dp)

/** [px] pixels in dp at the current screen density. */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

/** This many pixels in dp at the current screen density. */
@Composable
fun Int.convertToDp(): Dp = pxToDp(this)
