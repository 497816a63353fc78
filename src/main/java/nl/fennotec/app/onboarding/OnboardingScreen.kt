/*
 * Runs the onboarding as a horizontal pager with one page per OnboardingPage entry, a skip label
 * above it and a bottom bar below. OnboardingScreen owns the pager state and derives from its
 * current page whether skip and next are offered; OnboardingContent lays the parts out, and
 * BottomBar holds the one coroutine scope that the back button, the indicator dots and the next
 * button use for animated scrolling. Both finishing and skipping end in the view model.
 */
package nl.fennotec.app.onboarding

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.HeadlineText
import nl.fennotec.app.generic.compose.composable.OnyxAltText
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.presentation.onboarding.OnboardingViewModel

/** The onboarding pages in the order they are shown. */
enum class OnboardingPage(@StringRes val title: Int, @StringRes val body: Int) {
    /**
     * Adding or removing an entry changes the page count, since OnboardingScreen sizes the pager
     * from entries.
     */
    INSIGHT(R.string.onboarding_insight_title, R.string.onboarding_insight_body),
    INVOICES(R.string.onboarding_invoices_title, R.string.onboarding_invoices_body),
    TIMELINE(R.string.onboarding_timeline_title, R.string.onboarding_timeline_body),
    CHATBOT(R.string.onboarding_chatbot_title, R.string.onboarding_chatbot_body),
}

/** The points listed on the insight page, one InsightItem each. */
private val insightItems = listOf(
    R.string.onboarding_insight_item_usage,
    R.string.onboarding_insight_item_costs,
    R.string.onboarding_insight_item_advice,
)

/**
 * The onboarding pager. Skip is offered on every page but the last, which shows the finish button
 * in place of next; both end onboarding through the view model.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    modifier: Modifier = Modifier,
) {
    // The pager state keeps the current page across recompositions; with four entries the pager
    // has 4 pages.
    val pagerState = rememberPagerState { OnboardingPage.entries.size }
    val isLastPage = pagerState.currentPage == pagerState.pageCount - 1
    // Both flags get the same value: with 4 pages they are false only on page 3, so skip
    // disappears exactly when next gives way to finish.
    OnboardingContent(
        onSkipClicked = viewModel::onSkipClicked,
        onAllPagesShown = viewModel::onAllPagesShown,
        pagerState = pagerState,
        onSkipVisible = !isLastPage,
        onTakeNext = !isLastPage,
        modifier = modifier,
    )
}

/** Skip button at the top, the pages in between and the bottom bar. */
@Composable
internal fun OnboardingContent(
    onSkipClicked: () -> Unit,
    onAllPagesShown: () -> Unit,
    pagerState: PagerState,
    onSkipVisible: Boolean,
    onTakeNext: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and the full size and white background are added after
    // it, so the background covers all three parts.
    Column(modifier = modifier.fillMaxSize().background(colorResource(R.color.white))) {
        AnimatedSkipButton(
            modifier = Modifier.align(Alignment.End),
            onSkipClicked = onSkipClicked,
            visible = onSkipVisible,
        )
        // weight(1f) gives the pager all the height left after the label and the bottom bar are
        // measured, which keeps the bar at the bottom.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = OnboardingComposables.pagerContentLambda,
        )
        BottomBar(
            onAllPagesShown = onAllPagesShown,
            pagerState = pagerState,
            showBack = pagerState.currentPage > 0,
            showNext = onTakeNext,
            modifier = Modifier.fillMaxWidth().padding(Dimens.padding),
        )
    }
}

/** The skip label, fading in and out with [visible]. */
@Composable
internal fun AnimatedSkipButton(
    modifier: Modifier = Modifier,
    onSkipClicked: () -> Unit,
    visible: Boolean,
) {
    // When visible turns false the label animates out and is then removed, so taps on its place no
    // longer skip.
    AnimatedVisibility(visible = visible, modifier = modifier) {
        // clickable comes before padding, so the padded area takes taps too.
        OnyxAltText(
            text = stringResource(R.string.onboarding_skip_button),
            modifier = Modifier.clickable(onClick = onSkipClicked).padding(Dimens.padding),
        )
    }
}

/** Back button, page indicator and next button; on the last page a finish button instead. */
@Composable
internal fun BottomBar(
    onAllPagesShown: () -> Unit,
    pagerState: PagerState,
    showBack: Boolean,
    showNext: Boolean,
    modifier: Modifier = Modifier,
) {
    // One scope, tied to BottomBar's place in composition, runs every animated scroll started in
    // the bar; scrolls still running are cancelled if the bar leaves composition.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The fixed 48 dp box keeps its space while the back button is hidden, so the
            // indicator does not shift on page 0.
            Box(modifier = Modifier.size(48.dp)) {
                AnimatedBackButton(enabled = showBack, pagerState = pagerState, scope = scope)
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                PageIndicator(
                    pagerState = pagerState,
                    onPageClicked = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
                )
            }
            // An empty twin of the back button's box; without it the indicator would sit off
            // centre.
            Box(modifier = Modifier.size(48.dp))
        }
        // showNext is false only on the last page, where the finish button calls onAllPagesShown
        // instead of moving on.
        if (showNext) {
            NextButton(scope = scope, pagerState = pagerState, modifier = Modifier.fillMaxWidth())
        } else {
            textButton(
                text = stringResource(R.string.onboarding_finish_button),
                onClick = onAllPagesShown,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** Goes one page back; shown only when [enabled]. */
@Composable
internal fun AnimatedBackButton(
    enabled: Boolean,
    pagerState: PagerState,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = enabled, modifier = modifier) {
        // BottomBar enables this button only above page 0, so currentPage - 1 is at least 0: from
        // page 2 it scrolls to page 1.
        IconButton(onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }) {
            // The right-pointing caret turned around points back.
            Icon(
                painter = painterResource(R.drawable.ic_carret_right),
                contentDescription = stringResource(R.string.onboarding_back_button),
                modifier = Modifier.rotate(180f),
                tint = colorResource(R.color.primary_green),
            )
        }
    }
}

/**
 * One dot per page, with a filled dot that slides along as the pages are swiped; a tap on a dot
 * reports that page.
 */
@Composable
internal fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onPageClicked: (Int) -> Unit,
    backgroundColor: Color = colorResource(R.color.lighter_gray),
    contentColor: Color = colorResource(R.color.primary_green),
    dotSize: Dp = 8.dp,
    spacing: Dp = 8.dp,
) {
    val density = LocalDensity.current
    // Sizes are turned into whole pixels at the current density for PagerOffsetLambda: at density
    // 2.0 the default 8.dp becomes 16 px.
    val dotPixels = with(density) { dotSize.roundToPx() }
    val spacingPixels = with(density) { spacing.roundToPx() }
    Box(modifier = modifier) {
        // spacedBy puts spacing between dots only, not at the ends: 4 dots of 8 dp with 8 dp gaps
        // make a row 56 dp wide.
        Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
            // Dot i reports page i, so dots and pages stay one to one whatever the page count.
            repeat(pagerState.pageCount) { page ->
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .background(backgroundColor, CircleShape)
                        .clickable { onPageClicked(page) },
                )
            }
        }
        // The filled dot has the plain dots' size and shape and is drawn after the row, so it lies
        // on top of it.
        Box(
            modifier = Modifier
                .offset(PagerOffsetLambda({ it }, pagerState, dotPixels, spacingPixels))
                .size(dotSize)
                .background(contentColor, CircleShape),
        )
    }
}

/** Moves the pager on to the next page. */
@Composable
internal fun NextButton(
    scope: CoroutineScope,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    textButton(
        text = stringResource(R.string.onboarding_next_button),
        onClick = NextPageAction(pagerState, scope),
        modifier = modifier,
    )
}

/** One page: its title and body, followed by the page's own [content]. */
@Composable
internal fun PageContent(
    page: OnboardingPage,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Dimens.spacingLarge pads the whole page, and Dimens.spacing separates title, body and
    // content.
    Column(
        modifier = modifier.fillMaxSize().padding(Dimens.spacingLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        // fillMaxWidth gives the centring room to act; without it the text would be only as wide
        // as its longest line and would stay at the column's start.
        HeadlineText(text = stringResource(page.title), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        BodyText(text = stringResource(page.body), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        content()
    }
}

/** The points of the insight page. */
@Composable
internal fun InsightList(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
        // Every item gets count insightItems.size, so the three read 1/3, 2/3 and 3/3.
        insightItems.indices.forEach { index ->
            InsightItem(index = index, count = insightItems.size)
        }
    }
}

/** The point at [index] of [count], numbered from one. */
@Composable
internal fun InsightItem(
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OnyxAltText(text = "${index + 1}/$count", modifier = Modifier.padding(end = Dimens.spacingSmall))
        // index must lie within insightItems, or the lookup throws IndexOutOfBoundsException.
        BodyText(text = stringResource(insightItems[index]))
    }
}
