/*
 * Computes a horizontal offset that follows the pager while it is swiped. Positions from
 * pageToPixels for the current and neighbouring page are blended by the swipe fraction, clamped to
 * the page index range, and scaled by page size plus spacing.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.sign

internal class PagerOffsetLambda(
    private val pageToPixels: (Int) -> Int,
    private val pagerState: PagerState,
    private val pageSize: Int,
    private val spacing: Int,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        val currentPagePixelsStart: Int =
            pageToPixels(pagerState.currentPage)
        // The sign of the fraction picks the neighbour: 0.25 gives currentPage + 1 and -0.25 gives
        // currentPage - 1. A fraction of 0 gives the current page itself, so the difference is
        // zero.
        val currentPagePixelsEnd: Int =
            pageToPixels(pagerState.currentPage + sign(pagerState.currentPageOffsetFraction).toInt())
        // Interpolate between the mapped position of the current page and the page being swiped to
        val pixelOffset: Float = (currentPagePixelsEnd - currentPagePixelsStart).let { diff ->
            currentPagePixelsStart + abs(pagerState.currentPageOffsetFraction) * diff.toFloat()
        }
        // Example with pageToPixels as identity, currentPage 1, fraction 0.25, pageCount 3,
        // pageSize 100 and spacing 20: 1 + 0.25 × 1 = 1.25, which lies inside [0, 2], and times
        // 120 gives x = 150. coerceAtLeast(0) keeps the upper bound from going below the lower
        // bound when pageCount is 0.
        return IntOffset(
            x =
                (pixelOffset.coerceIn(0f, (pagerState.pageCount - 1).coerceAtLeast(0).toFloat()) *
                    (pageSize + spacing).toFloat()).toInt(),
            y = 0,
        )
    }
}
