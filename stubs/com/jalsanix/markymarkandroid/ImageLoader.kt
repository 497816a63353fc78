// Stand-in for MarkyMark-Android's image loader contract (com.jalsanix.markymarkandroid, not served
// by any registry): what renders a markdown image into its view.
package com.jalsanix.markymarkandroid

import android.widget.ImageView

interface ImageLoader {
    /** Loads the image at [url] into [view]. */
    fun loadImage(view: ImageView, url: String)
}
