/*
 * Holds the arguments of one PageIndicator call so that it can be made again with a new Composer.
 * Both colors are held as Long, and elevation and padding as Float, and they are passed on in that
 * form. The skip callback takes an Int. The change mask has its lowest bit set and goes through
 * updateChangedFlags, while `$default` is passed as stored.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PagerScreenLambda(
    // Start Arguments
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val onSkipClicked: (Int) -> Unit,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val padding: Float,
    // End Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PageIndicator(
            pagerState,
            modifier,
            onSkipClicked,
            backgroundColor,
            contentColor,
            elevation,
            padding,
            p1,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
