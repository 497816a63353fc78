package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Shows an image in a horizontally scrollable row and scrolls it to a fraction of the row's
 * measured width. For example, a row 400 px wide with scale 0.25 starts scrolled to 100 px.
 */
@Composable
fun WideImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    scale: Double,
    height: Dp = 160.dp,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Remember a state holder to track the scroll position
    val scrollState = rememberScrollState()

    // Position to scroll to, known once the row has been laid out
    var scrollToPosition by remember { mutableStateOf<Int?>(null) }

    // Effect to handle scrolling when the image or the target position changes
    LaunchedEffect(imageUrl, scrollToPosition) {

        // Copied to a local so the null check and the use see the same value. Null means the row
        // has not been laid out yet.
        val position = scrollToPosition

        // Scroll to the target position if available
        if (position != null) {
            // Scrolls by the difference from the current offset, so it lands on the target
            // position. The scroll state clamps the result to its allowed range.
            scrollState.scrollBy((position - scrollState.value).toFloat())
        }
    }

    // Scrollable row with the image
    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .onGloballyPositioned { coordinates ->
                scrollToPosition = (coordinates.size.width * scale).toInt()
            },
    ) {
        // fillMaxWidth inside a horizontally scrolling row gets an unbounded width. How wide the
        // image is then depends on the loaded image and the content scale.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Scrollable wide image",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height),
            contentScale = contentScale,
        )
    }
}
