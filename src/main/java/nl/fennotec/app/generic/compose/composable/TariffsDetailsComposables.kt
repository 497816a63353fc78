package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import compose.Dimens
import compose.Typography
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.R

// The parts of the tariffs details screen that it calls under names of their own: the day
// selector, the pager, the rows' amount text and the graph's message.

/**
 * [HorizontalItemSelector] over any list, scrolled to [selected] (none while it is null); each item
 * drawn by [itemContentLambda].
 */
@Composable
fun <T : Any> HorizontalItemSelector(
    items: List<T>,
    selected: T?,
    modifier: Modifier = Modifier,
    itemContentLambda: @Composable (T) -> Unit,
) = HorizontalItemSelector<T?>(items.toImmutableList(), selected, modifier) { item -> if (item != null) itemContentLambda(item) }

/** A pager of [pageCount] pages that tells [onPageChanged] each page it settles on. */
@Composable
fun rememberPagerState(initialPage: Int, pageCount: Int, onPageChanged: (Int) -> Unit): PagerState =
    rememberPagerStateWithCallback(initialPage, pageCount) { onPageChanged(it) }

/** [text] in [style] and [color], each of [spans] drawn in its own style ([SpannableText]). */
@Composable
fun BudgetText(
    spans: ImmutableList<SpannableText>,
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) = SpannableText(spans, text, style, color, modifier)

/** A short message in a dark rounded bubble, drawn over a graph. */
@Composable
fun TooltipBubble(text: String, modifier: Modifier = Modifier) = Text(
    text = text,
    modifier = modifier
        .background(colorResource(R.color.onyx), RoundedCornerShape(Dimens.cornerRadius))
        .padding(horizontal = Dimens.textHorizontalPadding, vertical = Dimens.paddingSmall),
    color = colorResource(R.color.white),
    textAlign = TextAlign.Center,
    style = Typography.bodyMedium,
)
