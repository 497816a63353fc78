/*
 * Adapts callers that pass the composer and changed flags themselves. PullToRefreshContainer wraps
 * an indicator function that takes the composer as a composable lambda, calling it with
 * currentComposer and changed flags 0, and passes the style's indicator height in dp as the
 * indicator padding. The two IndicatorContent overloads form a chain: the Float one wraps every
 * size in Dp and hands it to the Dp one, which resolves the default mask and calls the composable
 * IndicatorContent.
 */
package nl.fennotec.app.generic.compose.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Pull to refresh as the mobile dashboard calls it: PullToRefresh in a given style, its indicator
// a composable lambda in compiled form (MobileDashboardComposables.indicatorLambda).

/**
 * [content] that the user can pull down to refresh ([PullToRefresh]): a pull past the threshold
 * calls [onRefresh]; [indicator] draws the pull indicator for the state, the pull offset and the
 * [defaults]' indicator height below the top.
 */
@Composable
fun PullToRefreshContainer(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    indicator: (PullRefreshState, Dp, Dp, Dp, Composer, Int) -> Any?,
    defaults: PullRefreshStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = PullToRefresh(
    state = state,
    onRefresh = onRefresh,
    indicator = { pullState, offset, startPadding, topPadding ->
        indicator(pullState, offset, startPadding, topPadding, currentComposer, 0)
    },
    indicatorPadding = defaults.indicatorHeight.value,
    modifier = modifier,
    content = content,
)

/**
 * [IndicatorContent] as compiled code calls it: with the composer, its changed flags and the mask
 * of the parameters left at their defaults (bit 2: modifier, 3: startScale, 4: endScale,
 * 5: strokeWidth, 6: indicatorSize, 7: fadeStart); the compiled call gives the last four as Dp.
 */
fun IndicatorContent(
    state: PullRefreshState,
    topPadding: Dp,
    modifier: Modifier?,
    startScale: Dp,
    endScale: Dp,
    strokeWidth: Dp,
    indicatorSize: Dp,
    fadeStart: Dp,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Each set bit replaces its argument with the fixed value on its line; a clear bit passes the
    // argument on, as its float value for all but startScale. E.g. defaults = 12 (4 + 8) gives
    // Modifier and Dp(8f), with the rest taken from the arguments; a null modifier also gives
    // Modifier.
    IndicatorContent(
        state = state,
        topPadding = topPadding,
        modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
        startScale = if (defaults and 8 != 0) Dp(8f) else startScale,
        endScale = if (defaults and 16 != 0) 1f else endScale.value,
        strokeWidth = if (defaults and 32 != 0) 0.5f else strokeWidth.value,
        indicatorSize = if (defaults and 64 != 0) 0f else indicatorSize.value,
        fadeStart = if (defaults and 128 != 0) 2f else fadeStart.value,
    )
}

/** [IndicatorContent] as the timeline's compiled indicator lambda calls it: each Dp as its float value. */
fun IndicatorContent(
    state: PullRefreshState,
    topPadding: Float,
    modifier: Modifier?,
    startScale: Float,
    endScale: Float,
    strokeWidth: Float,
    indicatorSize: Float,
    fadeStart: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = IndicatorContent(
    state, Dp(topPadding), modifier, Dp(startScale), Dp(endScale), Dp(strokeWidth), Dp(indicatorSize), Dp(fadeStart),
    composer, changed, defaults,
)
