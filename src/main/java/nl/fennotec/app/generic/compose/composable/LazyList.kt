package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy

/**
 * Tries to scroll the list to the specified [index] and then centralize it, animating the scroll.
 */
suspend fun androidx.compose.foundation.lazy.LazyListState.animateScrollAndTryCentralizeItem(index: Int) {

    // Check whether the item is currently visible
    val targetItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    // The offsets are only known for items that are laid out, so a visible item can be centred
    // directly.
    if (targetItem != null) {
        // The item is visible, calculate the scroll offset to center it
        val screenCenter = layoutInfo.viewportEndOffset / 2
        // Example: an item at offset 300 with size 100 has its centre at 350. In a 600 px viewport
        // that centre is 50 px past the middle.
        val itemCenter = targetItem.offset + (targetItem.size / 2)
        val scrollOffset = itemCenter - screenCenter

        // Scroll by the calculated offset
        animateScrollBy(
            value = scrollOffset.toFloat(),
            animationSpec = androidx.compose.animation.core.spring(),
        )
    } else {
        // Item is not visible, scroll to it first and then center it
        val halfViewportWidth = layoutInfo.viewportSize.width / 2

        // A negative offset asks for the item to sit about half a viewport in. The call then
        // repeats, now measuring from the real layout.
        animateScrollToItem(index, -halfViewportWidth)
        // If the item never becomes visible, for example when the index is out of range, this call
        // keeps repeating.
        animateScrollAndTryCentralizeItem(index)
    }
}

/**
 * Tries to scroll the list to the specified [index] and then centralize it. [suspend] because it waits for the scroll to finish.
 */
suspend fun androidx.compose.foundation.lazy.LazyListState.scrollAndTryCentralizeItem(index: Int) {

    // Check whether the item is currently visible
    val targetItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    // Same steps as the animated version, but it jumps to the position at once.
    if (targetItem != null) {
        // The item is visible, calculate the scroll offset to center it
        val screenCenter = layoutInfo.viewportEndOffset / 2
        val itemCenter = targetItem.offset + (targetItem.size / 2)
        val scrollOffset = itemCenter - screenCenter

        // Scroll by the calculated offset
        scrollBy(value = scrollOffset.toFloat())
    } else {
        // Item is not visible, scroll to it first and then center it
        val halfViewportWidth = layoutInfo.viewportSize.width / 2

        // Lands the item near the centre. The repeated call then corrects it using the measured
        // size.
        scrollToItem(index, -halfViewportWidth)
        scrollAndTryCentralizeItem(index)
    }
}
