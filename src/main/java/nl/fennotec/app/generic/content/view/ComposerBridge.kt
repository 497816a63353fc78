/*
 * Gives short extension names to Composer members, maps the horizontal-align element onto
 * LayoutElements.horizontalAlign, and adapts BottomSheetDefaults.DragHandle for callers that pass
 * a composer, changed flags and a default mask. DragHandle first resolves modifier, shape and
 * colour from the mask. It then picks a call by which of width and height are at their defaults,
 * so DragHandle's own defaults fill in whatever is left out.
 */
package nl.fennotec.app.generic.content.view

import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Bridge for this package's Compose code in its compiled (lowered) form: the short names of
// Composer members that only this package uses (the shared ones are in stubs/lowered), and
// lowered calls of library composables.

internal fun Composer.m(): Boolean = inserting
internal fun Composer.H() = endNode()
/**
 * compoundKeyHash is marked InternalComposeApi, so D() needs the opt-in.
 */
@OptIn(InternalComposeApi::class)
internal fun Composer.D(): Int = compoundKeyHash
internal fun Composer.y(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.v(): Applier<*> = applier

/** Stand-in for the internal HorizontalAlignElement: ColumnScope.align(alignment). */
internal fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier = LayoutElements.horizontalAlign(alignment)

/**
 * BottomSheetDefaults.DragHandle as the lowered code calls it: width and height in dp, colour
 * packed; bits 1 / 2 / 4 / 8 / 16 of [defaults]: modifier / width / height / shape / color at their
 * defaults.
 */
internal fun BottomSheetDefaults.DragHandle(
  modifier: Modifier?,
  width: Float,
  height: Float,
  shape: Shape?,
  color: Long,
  composer: Composer,
  @Suppress("UNUSED_PARAMETER") changed: Int,
  defaults: Int,
) = LoweredCalls.compose(composer) {
  val handleModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
  val handleShape = if (defaults and 8 != 0 || shape == null) androidx.compose.material3.MaterialTheme.shapes.extraLarge else shape
  val handleColor = if (defaults and 16 != 0) {
    androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
  } else {
    // The Long's bits are read as the Color's packed ULong value; the argument is ignored when bit
    // 16 is set.
    Color(color.toULong())
  }
  // Only bits 2 and 4 matter here; e.g. defaults = 2 (width at its default) calls with the height
  // alone, so DragHandle uses its own width.
  when (defaults and 6) {
    6 -> DragHandle(handleModifier, shape = handleShape, color = handleColor)
    4 -> DragHandle(handleModifier, width = Dp(width), shape = handleShape, color = handleColor)
    2 -> DragHandle(handleModifier, height = Dp(height), shape = handleShape, color = handleColor)
    else -> DragHandle(handleModifier, Dp(width), Dp(height), handleShape, handleColor)
  }
}
