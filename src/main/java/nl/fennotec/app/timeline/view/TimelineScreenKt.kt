package nl.fennotec.app.timeline.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.jalsanix.utility.poser.extension.retrieveAsEffect
import com.jalsanix.utility.poser.utils.convertToPx

import nl.fennotec.app.R
import nl.fennotec.app.domain.timeline.model.TimelineMessageType
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.TypedStateContent as BankListCompose
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.extension.itemPadding as spacing
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshScreen
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshStyle
import nl.fennotec.app.generic.compose.pullrefresh.rememberPullRefreshState
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

import org.koin.androidx.compose.koinViewModel

import cl.BankItemList
import cw.TimelineNavigator
import compose.Dimens
import state.ComparisonState

@Composable
fun ItemList(
    isLoading: Boolean,
    items: ComparisonState<BankItemList<TimelineItemUIModel>, Unit>,
    onItemClicked: (item: TimelineItemUIModel) -> Unit,
    onRetryClicked: () -> Unit,
    onPullRefreshVisible: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(colorResource(id = R.color.cultured))
    ) {
        Toolbar(
            text = stringResource(R.string.timeline_title),
            backIconRes = null
        )

        // 1.1 Get pull refresh state
        val pullRefreshState = rememberPullRefreshState(isLoading)

        // 1.2 Encapsulate timeline for list state
        PullRefreshScreen(
            pullRefreshState,
            { onPullRefreshVisible() },
            {},
            PullRefreshStyle.Default,
            backgroundColorRes = R.color.cultured
        ) {
            // BankListCompose receives the whole ComparisonState and calls the list lambda only
            // when there is a list to show; the retry callback is passed for its error case.
            BankListCompose(items, onRetry = onRetryClicked) { list ->
                LazyColumn {
                    items(list) {
                        // Each card fills the row width and gets large vertical spacing, so
                        // neighbouring cards are separated by spacing alone.
                        TimelineItemCard(
                            it,
                            onItemClicked,
                            Modifier
                                .fillMaxSize()
                                .spacing(vertical = Dimens.large)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun TimelineItemCard(
    item: TimelineItemUIModel,
    onItemClicked: (item: TimelineItemUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val lineColor = colorResource(id = R.color.primary_green)

    // Animate the line (stroke) width when unread.
    val lineWidthPx = if (item.isUnread) convertToPx(Dimens.medium) else 0f
    // The width animates over 500 ms between 0 and the medium dimension in pixels, so marking an
    // item read makes the green line shrink away instead of vanishing at once.
    val lineWidth by animateFloatAsState(
        targetValue = lineWidthPx,
        animationSpec = tween(durationMillis = 500), label = "width animation"
    )

    // A card is clickable only when it is unread or has details; otherwise onClick is null, so a
    // read item without details does not react to taps.
    val shouldBeClickable = item.isUnread || item.details != null
    BTCard(
        modifier = modifier.height(IntrinsicSize.Min),
        onClick = if (shouldBeClickable) {
            {
                onItemClicked(item)
            }
        } else {
            null
        }
    ) {
        TimelineItemContent(
            item,
            Modifier
                .drawBehind {
                    // The line is drawn at x = 0 along the full content height, before the padding
                    // is applied, so it sits on the card's left edge rather than inside the padded
                    // area.
                    drawLine(
                        color = lineColor,
                        start = Offset(x = 0f, y = 0f),
                        end = Offset(x = 0f, y = size.height),
                        strokeWidth = lineWidth
                    )
                }
                .padding(Dimens.large)
                .fillMaxWidth()
        )
    }
}

@Composable
fun TimelineItemContent(item: TimelineItemUIModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
    ) {
        // The trailing caret is shown only when details exist, matching the click rule for read
        // items.
        ProductTypeRow(item.type, item.date, item.details != null)
        item.title?.let {
            BodyText(
                text = it,
                modifier = Modifier
                    .spacing(vertical = Dimens.small),
                bold = true
            )
        }
        item.subtitle?.let {
            BodyText(
                text = it,
                modifier = Modifier
                    .spacing(vertical = Dimens.small)
            )
        }
        // This closes each card with a medium gap below the title and subtitle, which are
        // optional.
        Spacer(modifier = Modifier.height(Dimens.medium))
    }
}

@Composable
fun ProductTypeRow(
    type: TimelineMessageType,
    date: String,
    showIcon: Boolean,
    modifier: Modifier = Modifier
) {
    // Both when expressions cover every TimelineMessageType; a new type must get a label and an
    // icon here or the code no longer compiles.
    val typeName = when (type) {
        TimelineMessageType.MOBILE -> stringResource(R.string.product_type_mobile)
        TimelineMessageType.ENERGY -> stringResource(R.string.product_type_energy)
        TimelineMessageType.ALL_IN_ONE -> stringResource(R.string.product_type_all_in_one)
        TimelineMessageType.NONE -> stringResource(R.string.product_type_none)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = when (type) {
            TimelineMessageType.MOBILE -> R.drawable.ic_mobile_bold
            TimelineMessageType.ENERGY -> R.drawable.ic_electricity
            TimelineMessageType.ALL_IN_ONE -> R.drawable.ic_all_in_one_wifi
            TimelineMessageType.NONE -> R.drawable.ic_budget_thuis
        }
        Icon(
            painter = painterResource(icon),
            tint = colorResource(R.color.primary_green),
            contentDescription = null
        )
        // The weight makes the text take the remaining width, keeping the optional caret pushed to
        // the row's end.
        BodyText(
            text = stringResource(R.string.timeline_item_product_date, typeName, date),
            modifier = Modifier
                .padding(horizontal = Dimens.medium)
                .weight(1f)
        )
        if (showIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_carret_right),
                tint = colorResource(R.color.primary_green),
                contentDescription = null
            )
        }
    }
}

@Composable
fun TimelineScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: TimelineViewModel = koinViewModel()
) {
    // 1. State (Outcome)
    val state = viewModel.uiState.collectAsState()
    // The loading flag drives the pull-refresh indicator through rememberPullRefreshState in
    // ItemList.
    val isLoading = viewModel.isLoading.collectAsState()

    // 3. Effects
    val context = LocalContext.current
    // The navigator is rebuilt only when the NavController or the Context changes, not on every
    // recomposition.
    val navigator = remember(navController, context) { TimelineNavigator(context, navController) }
    // Each effect the view model emits is passed to the navigator, so navigation is driven by the
    // view model rather than by the click handlers.
    viewModel.effectFlow.retrieveAsEffect { navigator.navigate(it) }

    // 4. Screen
    ItemList(
        items = state.value,
        isLoading = isLoading.value,
        onItemClicked = viewModel::markItemRead,
        onRetryClicked = viewModel.getView()::onRefresh,
        // A pull is a manual refresh: the list stays while fresh data is fetched past the cache.
        onPullRefreshVisible = { viewModel.fetchTimeline(isManualRefresh = true) },
        modifier = modifier.fillMaxSize()
    )
}
