/*
 * Gives names to Modifier.padding calls that set some sides and leave the others at 0 dp. Each
 * function returns the receiver with the padding chained on, so it applies in order with the
 * modifiers before it. Several names make the same call (pad and withPadding, paddingVertical and
 * paddingTopBottom, addPadding and extraPadding, spacing and sectionPadding). verticalPadding has
 * two overloads: one vertical value, or top plus a bottom that must be given.
 * padding(marginBottom, marginTop) takes the bottom margin as its first parameter.
 */
package nl.fennotec.app.generic.compose.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding on the outer edges: the same on both sides, and separately on top and bottom. */
fun Modifier.edgePadding(horizontal: Dp = 0.dp, top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(start = horizontal, top = top, end = horizontal, bottom = bottom)

/** Padding on each side separately; a side left out gets none. */
fun Modifier.pad(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    withPadding(start, top, end, bottom)

/**
 * The body behind pad; e.g. withPadding(start = 16.dp, bottom = 8.dp) leaves top and end at 0 dp.
 */
fun Modifier.withPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(start = start, top = top, end = end, bottom = bottom)

/** Padding on top and bottom only. */
fun Modifier.paddingVertical(top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(top = top, bottom = bottom)

/** [paddingVertical] under the name the tariffs details use. */
fun Modifier.paddingTopBottom(top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = paddingVertical(top, bottom)

/** Padding of a list item: the same above and below, none at the sides. */
fun Modifier.itemPadding(vertical: Dp = 0.dp): Modifier = this.padding(vertical = vertical)

/** Margin below content, and optionally above it. */
fun Modifier.padding(marginBottom: Dp, marginTop: Dp = 0.dp): Modifier =
    this.padding(top = marginTop, bottom = marginBottom)

/** Padding added on the given sides only. */
fun Modifier.addPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(start = start, top = top, end = end, bottom = bottom)

/** Space above and below content: a form's gaps between its text, fields and buttons. */
fun Modifier.spacing(top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(top = top, bottom = bottom)

/** The same padding above and below. */
fun Modifier.verticalPadding(vertical: Dp = 0.dp): Modifier = this.padding(vertical = vertical)

/** Padding above ([top]) and below ([bottom]) only. */
fun Modifier.verticalPadding(top: Dp = 0.dp, bottom: Dp): Modifier = this.padding(top = top, bottom = bottom)
/** Padding added on the given sides only (the support landing's cards). */
fun Modifier.extraPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(start = start, top = top, end = end, bottom = bottom)

/** Space above and below a section (the FAQ's lists). */
fun Modifier.sectionPadding(top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(top = top, bottom = bottom)
