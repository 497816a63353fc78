package app.image

import android.widget.ImageView
import androidx.compose.foundation.gestures.snapping.j_2
import coil.request.ImageRequest
import com.jalsanix.markymarkandroid.ImageLoader

class CoilImageLoader : ImageLoader {
    override fun loadImage(
        targetImageView: ImageView,
        url: String,
    ) {
        val imageUrl =
            if (url.startsWith("https://") || url.startsWith("http://")) {
                url
            } else {
                "https://$url"
            }

        val imageLoader = j_2.k(targetImageView.context)
        val request =
            ImageRequest
                .Builder(targetImageView.context)
                .data(imageUrl)
                .target(targetImageView)
                .crossfade(100)
                .build()
        // enqueue runs the request asynchronously and returns at once.
        imageLoader.enqueue(request)
    }
}
