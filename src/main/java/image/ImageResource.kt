package image

import androidx.annotation.DrawableRes

/**
 * An image taken from the app's drawable resources.
 */
data class ImageResource(@DrawableRes val resId: Int)
