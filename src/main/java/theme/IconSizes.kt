/*
 * Groups icon dimensions as dp constants; several names share 24 dp, so each can be changed on its
 * own.
 */
package theme

import androidx.compose.ui.unit.dp

/** Icon sizes used in Compose rows and cards. */
object IconSizes {
    val standard = 24.dp
    val medium = 24.dp
    /** The icon of a tooltip bar. */
    val icon = 16.dp

    /** The icon at the start of a tariff row, and its accordion arrow. */
    val rowIcon = 24.dp
    val accordionIcon = 24.dp
}
