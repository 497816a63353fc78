/*
 * Each step is its own val, so changing medium here leaves Dimens.medium at 16dp; rowItem, small,
 * backgroundPadding and textPadding are separate 8dp values.
 */
package compose

import androidx.compose.ui.unit.dp

/** The app's spacing steps, on the same 8dp grid as [Dimens]. dimens.Spacing names this object. */
object Spacing {
    val extraSmall = 4.dp

    /** Between the parts of a tariff row. */
    val rowItem = 8.dp
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp
    /** A tooltip bar's padding around its icon and text. */
    val backgroundPadding = 8.dp
    val textPadding = 8.dp
}
