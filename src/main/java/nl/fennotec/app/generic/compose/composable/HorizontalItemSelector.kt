/*
 * Provides a horizontally scrolling item selector and three small text composables.
 * HorizontalItemSelector draws a full-width tinted strip holding a LazyRow of caller-rendered
 * items. Whenever selectedItem changes, it scrolls the row toward that item's index through the
 * shared listState. The other composables each wrap a text composable with a fixed colour resource
 * and padding.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.LayoutMeasurePolicy
import theme.Dimensions

/**
 * selectedItem only drives the scroll position; itemContent gets each item alone, so any visual
 * marking of the selection must come from the caller. The caller's modifier goes to the row, not
 * the outer Column, so it cannot change the background strip.
 */
@Composable
fun <T> HorizontalItemSelector(
    items: ImmutableList<T>,
    selectedItem: T,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    itemContent: @Composable (T) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.cultured))
    ) {
        LazyRow(
            state = listState,
            modifier = modifier
                .wrapContentWidth()
                .heightIn(min = 54.dp)
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items(items) { item ->
                itemContent.invoke(item)
            }
        }

        // Keyed on items, so passing a new list resets the flag and the next scroll to a selection
        // jumps again instead of animating.
        val isFirstScrollToSelectedItem = remember(items) { mutableStateOf(true) }

        // Keyed only on selectedItem, so a new list with the same selection does not rerun it.
        // indexOf finds the first equal item, and a selection missing from items (index -1) leaves
        // the row where it is.
        LaunchedEffect(key1 = selectedItem, block = {
            items.indexOf(selectedItem).takeIf { it >= 0 }?.let { itemIndex ->
                // The first scroll jumps to the item, later ones are animated
                when (isFirstScrollToSelectedItem.value) {
                    true -> {
                        listState.scrollAndTryCentralizeItem(itemIndex)
                        isFirstScrollToSelectedItem.value = false
                    }
                    else -> listState.animateScrollAndTryCentralizeItem(itemIndex)
                }
            }
        })
    }
}

@Composable
fun ClickableLabel(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BodyTextAlt(
        text = label,
        color = colorResource(id = R.color.onyx),
        modifier = modifier
            .padding(Dimensions.labelPadding)
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                onClick = onClick
            )
    )
}

@Composable
fun InfoText(
    label: String,
    modifier: Modifier = Modifier
) {
    // clipToBounds cuts any drawing outside the bounds produced by LayoutMeasurePolicy, which is
    // applied after the horizontal padding.
    MutedText(
        text = label,
        color = colorResource(id = R.color.dim_gray),
        modifier = modifier
            .padding(horizontal = Dimensions.textHorizontalPadding)
            .layout(LayoutMeasurePolicy())
            .clipToBounds(),
        textAlign = TextAlign.Center
    )
}

@Composable
fun HighlightText(
    label: String,
    modifier: Modifier = Modifier
) {
    // Uses the same label padding as ClickableLabel but is not clickable.
    OnyxAltText(
        text = label,
        color = colorResource(id = R.color.primary_green),
        modifier = modifier.padding(Dimensions.labelPadding)
    )
}
