/*
 * Adapts the timeline composables to calls that carry a Composer, changed flags and a default
 * mask. Each hands LoweredCalls.compose its composer and a block that calls the ordinary
 * composable, and the changed flags are never read. The two TimelineScreen adapters differ only in
 * their parameter lists: one draws the list through ItemList, and the other draws the whole tab.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import cl.BankItemList
import nl.fennotec.app.domain.timeline.model.TimelineMessageType
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel
import state.ComparisonState

// The timeline's composables as their compiled restart lambdas call them, with the composer, the
// changed flags and the default bits (bit n set: parameter n takes its default).

fun TimelineItemCard(
    item: TimelineItemUIModel,
    onItemClicked: (TimelineItemUIModel) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { TimelineItemCard(item, onItemClicked, if (default and 4 != 0) Modifier else modifier) }

/**
 * Wraps TimelineItemContent; its modifier is at position 1, so mask bit 2 selects Modifier.
 */
fun TimelineItemContent(
    item: TimelineItemUIModel,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { TimelineItemContent(item, if (default and 2 != 0) Modifier else modifier) }

/**
 * Wraps ProductTypeRow; its modifier is at position 3, so defaults 8 gives Modifier while defaults
 * 0 keeps the passed modifier.
 */
fun ProductTypeRow(
    type: TimelineMessageType,
    date: String,
    showIcon: Boolean,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { ProductTypeRow(type, date, showIcon, if (default and 8 != 0) Modifier else modifier) }

/** The timeline's list ([ItemList]) as its restart lambda calls it; bit 32 of [default]: modifier at its default. */
fun TimelineScreen(
    isRefreshing: Boolean,
    items: ComparisonState<BankItemList<TimelineItemUIModel>, Unit>,
    onItemClicked: (TimelineItemUIModel) -> Unit,
    onRetryClicked: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // ItemList's modifier is parameter 5, which is bit 32.
    ItemList(isRefreshing, items, onItemClicked, onRetryClicked, onRefresh, if (default and 32 != 0) Modifier else modifier)
}

/**
 * The timeline tab ([TimelineScreen]) as its restart lambda calls it; bit 2 of [default]: modifier
 * at its default, bit 4: the view model from Koin.
 */
fun TimelineScreen(
    navController: androidx.navigation.NavController,
    modifier: Modifier,
    viewModel: nl.fennotec.app.presentation.timeline.TimelineViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is at position 1, so its bit is 2.
    val screenModifier = if (default and 2 != 0) Modifier else modifier
    // The view model is at position 2, so its bit is 4; when that bit is set, or no view model is
    // passed, the two-argument overload lets the screen get its own.
    if (default and 4 != 0 || viewModel == null) TimelineScreen(navController, screenModifier) else TimelineScreen(navController, screenModifier, viewModel)
}
