// Stand-in for MarkyMark-Android's image loader interface (com.jalsanix.markymarkandroid, not
// served by any registry): what loads a markdown image's url into its ImageView.
package com.jalsanix.markymarkandroid

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(view: ImageView, url: String)
}
