/*
 * These are the cards, texts, tabs and buttons of the energy details screens, styled from the
 * app's Typography, Dimens and colour resources. Most text composables only choose a style and a
 * colour. MutedFontText copies bodyMedium and replaces only the size or weight it is given; an Int
 * size is taken as sp, so 12 becomes 12.sp. BTCardWithTitle lays out an optional icon, a title and
 * an end icon above optional content. The pager helper and TabRowSelector both turn a selection
 * into a callback and leave the selected value to the caller.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import compose.Dimens
import compose.Typography
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.fennotec.app.R

/** Small muted text; [fontSize] in sp and [fontWeight] replace the body style's where given. */
@Composable
fun MutedFontText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.dim_gray),
    fontSize: Int? = null,
    fontWeight: FontWeight? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = Typography.bodyMedium.let { style ->
        style.copy(
            fontSize = fontSize?.let { it.sp } ?: style.fontSize,
            fontWeight = fontWeight ?: style.fontWeight,
        )
    },
)

/** A bold title above a part of a card. */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) = OnyxText(text = text, modifier = modifier)

/**
 * A white card with [title] (after [icon] when given) and [endIcon] at the end, then [content]
 * when given. With [onClick] the whole card is a button.
 */
@Composable
fun BTCardWithTitle(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    titleColor: Color = colorResource(R.color.onyx),
    @DrawableRes icon: Int? = null,
    iconTint: Color = Color.Unspecified,
    @DrawableRes endIcon: Int? = R.drawable.ic_carret_right,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The clickable modifier is added only when onClick is set, so a card without it has no ripple
    // and no click semantics. RoundedCornerShape given an Int takes it as a percentage, so the
    // corners are 8 percent of the shorter side.
    Surface(
        modifier = modifier.let { if (onClick != null) it.clickable(onClick = onClick) else it },
        shape = RoundedCornerShape(8),
        color = colorResource(R.color.white),
    ) {
        Column(modifier = Modifier.padding(Dimens.horizontalPadding)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // With no icon there is no Icon and no end padding, so the title starts right at
                // the card's padding.
                icon?.let {
                    Icon(
                        painter = painterResource(it),
                        tint = iconTint,
                        contentDescription = null,
                        modifier = Modifier.padding(end = Dimens.smallPadding),
                    )
                }
                // weight(1f) gives the title all the width the icons leave over, which pushes the
                // end icon against the right edge.
                BodyText(text = title, modifier = Modifier.weight(1f), color = titleColor, bold = true)
                // The end icon is tinted with titleColor to match the title. It defaults to a
                // right caret, and null, which the short overload passes, removes it.
                endIcon?.let { Icon(painter = painterResource(it), tint = titleColor, contentDescription = null) }
            }
            // The content runs with this Column as its receiver, so it is laid out below the title
            // row and can use ColumnScope modifiers.
            content?.invoke(this)
        }
    }
}

/** The indeterminate progress ring, centred in its space. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // This overload is told apart from the switch LoadingIndicator by its parameters, so a call
    // with only a modifier lands here. Full width plus centre alignment keeps the ring in the
    // middle of the row.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.primary_green))
    }
}

/**
 * A pager state starting at [initialPage] of [pageCount] pages that hands each page the pager
 * settles on to [onPageChanged], the first page included.
 */
@Composable
fun rememberPagerStateWithCallback(
    initialPage: Int,
    pageCount: Int,
    onPageChanged: suspend (Int) -> Unit,
): PagerState {
    val state = rememberPagerState(initialPage = initialPage) { pageCount }
    // The effect restarts when the state or the callback instance changes. Each restart collects
    // again from the current settled page, so a caller that passes a new lambda on every
    // recomposition is handed that page again.
    LaunchedEffect(state, onPageChanged) {
        // settledPage changes only once scrolling comes to rest, so pages passed over during a
        // fling are not reported. distinctUntilChanged drops repeats, and collect waits for each
        // suspending call to return before taking the next. For example, starting at page 2 and
        // swiping to 3 gives onPageChanged(2), then onPageChanged(3).
        snapshotFlow { state.settledPage }.distinctUntilChanged().collect { onPageChanged(it) }
    }
    return state
}

/** A row of tabs, one per item, labelled by [transform]; tapping one hands its item on. */
@Composable
fun <T> TabRowSelector(
    items: ImmutableList<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    transform: @Composable T.() -> String,
    modifier: Modifier = Modifier,
) {
    // indexOf returns -1 when selectedItem is not in items. coerceAtLeast(0) then puts the
    // indicator on the first tab, even though no tab is marked selected.
    TabRow(
        selectedTabIndex = items.indexOf(selectedItem).coerceAtLeast(0),
        modifier = modifier,
        backgroundColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.primary_green),
    ) {
        // Tabs follow the list order. Selection compares by equality, so duplicate items are all
        // marked selected while the indicator sits on the first of them.
        items.forEach { item ->
            Tab(
                selected = item == selectedItem,
                onClick = { onItemSelected(item) },
                text = { Text(text = item.transform(), color = colorResource(R.color.onyx)) },
            )
        }
    }
}

/** Small print under a card, such as a footnote; [fontStyle] and [textAlign] as given. */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    color: Color = colorResource(R.color.dim_gray),
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    fontStyle = fontStyle,
    style = Typography.bodyMedium,
)

/** A card's bold header line. */
@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
) = Text(text = text, modifier = modifier, color = color, style = Typography.titleMediumEmphasized)

/** A paragraph of body text. */
@Composable
fun ParagraphText(
    text: String,
    modifier: Modifier = Modifier,
) = BodyText(text = text, modifier = modifier)

/** A full-width button in [backgroundColor] with [text] in [textColor], after [iconRes] when given. */
@Composable
fun BTButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.primary_green),
    textColor: Color = colorResource(R.color.white),
    @DrawableRes iconRes: Int? = null,
) {
    // The background and content colours both come from the parameters, so the defaults give white
    // text on green.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        // The optional icon is tinted with textColor and padded at its end, so it sits just before
        // the label.
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = textColor,
                modifier = Modifier.padding(end = Dimens.smallPadding).size(Dimens.iconSize),
            )
        }
        Text(text = text, color = textColor)
    }
}

/** [BTCardWithTitle] with [iconRes] before the title and no end icon, as the contract list's cards are. */
@Composable
fun BTCardWithTitle(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = BTCardWithTitle(title = title, modifier = modifier, icon = iconRes, endIcon = null, content = content)
