package com.jalsanix.generic.content.compose

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalsanix.markymarkandroid.ImageLoader

/**
 * An implementation that loads images and places it inside an ImageView
 */
public class GlideImageLoader(
    private val context: Context
) : ImageLoader {

    /**
     * Loads images using Glide and places it inside the provided [ImageView]
     *
     * @param view the image view that would carry the loaded image
     * @param url the image url of the loaded image
     */
    override fun loadImage(view: ImageView, url: String) {
        // This is set on every load and replaces any scale type the view already had.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context)
            .load(url.parseHttpString())
            .into(view)
    }

    /**
     * Appends the https prefix to the parsed url for Glide to read URL properly.
     */
    private fun String.parseHttpString(): String {
        return when {
            startsWith(HTTPS_PREFIX) || startsWith(HTTP_PREFIX) -> this
            else -> "$HTTPS_PREFIX$this"
        }
    }

    public companion object {
        private const val HTTPS_PREFIX = "https://"
        private const val HTTP_PREFIX = "http://"
    }
}
