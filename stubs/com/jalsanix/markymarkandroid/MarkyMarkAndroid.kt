// Stand-in for MarkyMark-Android (com.jalsanix.markymarkandroid, not served by any registry): the
// markdown renderer into Android views, built on the app's own renderer (markdown.createMarkyMark)
// with the flavour's image blocks loaded through the image loader.
package com.jalsanix.markymarkandroid

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.jalsanix.markymark.MarkyMark
import com.jalsanix.markymarkcontentful.ContentfulFlavor
import markdown.createMarkyMark

object MarkyMarkAndroid {
    /** Each block (separated by a blank line) becomes a view; no display items beyond the built-in ones are added. */
    @JvmStatic
    fun getMarkyMark(
        activity: Activity,
        flavor: ContentfulFlavor,
        displayItems: List<Any>?,
        inlineDisplayItems: List<Any>?,
        imageLoader: ImageLoader,
    ): MarkyMark<View> {
        val text = createMarkyMark(activity)
        return MarkyMark { markdown ->
            markdown.replace("\r\n", "\n").split(Regex("\n\\s*\n")).map { it.trim() }.filter { it.isNotEmpty() }
                .flatMap { block ->
                    val image = flavor.imageBlock.matchEntire(block)
                    if (image == null) text.parseMarkdown(block)
                    else listOf(ImageView(activity).also { imageLoader.loadImage(it, image.groupValues[2]) })
                }
        }
    }
}
