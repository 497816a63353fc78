/*
 * Bridges the compiled restart lambdas' argument lists to the onboarding composables, rebuilding
 * each ordinary call inside the caller's composer. A default bit of value 1 shl n stands for
 * parameter n of the composable, counted from zero; when it is set, the bridge substitutes the
 * same default that composable declares, and a modifier passed while its bit is clear is used as
 * given. Bridges that take a nullable composer unwrap it with !!, so a null one throws
 * NullPointerException.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import nl.fennotec.app.R
import nl.fennotec.app.presentation.onboarding.OnboardingViewModel

// The onboarding composables as their compiled restart lambdas call them, with the composer, the
// changed flags and the default bits (bit n set: parameter n takes its default).

internal fun PageContent(
    page: OnboardingPage,
    modifier: Modifier,
    content: Function2<Composer?, Int, Unit>,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // Bit 2 is the modifier and bit 4 the content; with bit 4 set the lambda draws nothing, like
    // the default, otherwise it calls content with the current composer and changed flags 0.
    PageContent(page, if (default and 2 != 0) Modifier else modifier) { if (default and 4 == 0) content(currentComposer, 0) }
}

/**
 * The modifier is parameter 2 of NextButton, so its bit is 4.
 */
internal fun NextButton(
    scope: CoroutineScope,
    pagerState: PagerState,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) { NextButton(scope, pagerState, if (default and 4 != 0) Modifier else modifier) }

/**
 * The modifier is the sixth parameter, index 5, so bit 32 restores its default.
 */
internal fun OnboardingContent(
    onSkipClicked: () -> Unit,
    onAllPagesShown: () -> Unit,
    pagerState: PagerState,
    onSkipVisible: Boolean,
    onTakeNext: Boolean,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    OnboardingContent(onSkipClicked, onAllPagesShown, pagerState, onSkipVisible, onTakeNext, if (default and 32 != 0) Modifier else modifier)
}

/** The colours come packed as [Color]'s value and the sizes as [Dp]'s value, as compiled code holds them. */
internal fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier,
    onPageClicked: (Int) -> Unit,
    backgroundColor: Long,
    contentColor: Long,
    dotSize: Float,
    spacing: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Colours arrive as Long and become Color through their unsigned packed value; sizes become Dp
    // from their float. Bits 8, 16, 32 and 64 are parameters 3 to 6, and each falls back to the
    // same value PageIndicator declares.
    PageIndicator(
        pagerState,
        if (default and 2 != 0) Modifier else modifier,
        onPageClicked,
        if (default and 8 != 0) colorResource(R.color.lighter_gray) else Color(backgroundColor.toULong()),
        if (default and 16 != 0) colorResource(R.color.primary_green) else Color(contentColor.toULong()),
        if (default and 32 != 0) 8.dp else Dp(dotSize),
        if (default and 64 != 0) 8.dp else Dp(spacing),
    )
}

/**
 * The modifier is parameter 4 of BottomBar, so its bit is 16.
 */
internal fun BottomBar(
    onAllPagesShown: () -> Unit,
    pagerState: PagerState,
    showBack: Boolean,
    showNext: Boolean,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    BottomBar(onAllPagesShown, pagerState, showBack, showNext, if (default and 16 != 0) Modifier else modifier)
}

/**
 * The modifier is parameter 3 here, so its bit is 8.
 */
internal fun AnimatedBackButton(
    enabled: Boolean,
    pagerState: PagerState,
    scope: CoroutineScope,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { AnimatedBackButton(enabled, pagerState, scope, if (default and 8 != 0) Modifier else modifier) }

/**
 * The modifier is parameter 1, so its bit is 2.
 */
internal fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { OnboardingScreen(viewModel, if (default and 2 != 0) Modifier else modifier) }

/** [AnimatedSkipButton] as its restart lambda calls it: the flags first, then the composer, then the arguments. */
internal fun AnimatedSkipButton(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier,
    onSkipClicked: () -> Unit,
    visible: Boolean,
) = LoweredCalls.compose(composer) { AnimatedSkipButton(if (default and 1 != 0) Modifier else modifier, onSkipClicked, visible) }
