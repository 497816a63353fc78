/*
 * One fixed inline image height, 48dp, which is six 8dp steps.
 */
package compose

import androidx.compose.ui.unit.dp

/** Heights of images shown inline, e.g. in banners. */
object ImageSizes {
    val medium = 48.dp
}
