/*
 * Stores the arguments for wideImage, including the image URL, scale, alpha and ContentScale, and
 * reissues that call with the supplied Composer whenever it is invoked.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class ImageContent(
    val modifier: Modifier,
    val imageUrl: String,
    val scale: Double,
    val alpha: Float,
    val contentScale: ContentScale,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The Int parameter is ignored. changedFlags is OR'd with 1 before a_2.o, and defaultFlags is
     * forwarded as is.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        wideImage(
            modifier = modifier,
            imageUrl = imageUrl,
            scale = scale,
            alpha = alpha,
            contentScale = contentScale,
            composer = p1,
            changedFlags = a_2.o(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
