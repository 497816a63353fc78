/*
 * Draws accordion-style rows for an insight item. ExpandableSection remembers an expanded flag and
 * whether the item has any sub-values. It renders one AccordionHeader inside a clickable header.
 * When sub-values exist, it adds an animated block with a divider and one non-expandable
 * AccordionHeader per present sub-value. AccordionHeader is stateless and lays out a square
 * swatch, a weighted title, a trailing subtitle and a chevron picked from the expanded flag.
 * IconTitleRow is a separate row of a small icon, a title and an optional trailing subtitle.
 */
package app.ui.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.p_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ComposeText
import nl.fennotec.app.generic.compose.extension.edgePadding
import app.insight.ui.InsightDetailsItem

/**
 * Lays out a 16dp icon, a title that fills the leftover width, and the subtitle only when it is
 * non-null; the icon has a null content description, so it is treated as decorative.
 */
@Composable
fun IconTitleRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: Painter = painterResource(R.drawable.ic_energy_insight_outlier),
    iconTint: Color = Color.f,
) {

    Row(
        modifier = modifier.padding(horizontal = Dimens.sectionPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = iconTint,
        )

        // weight(1f) gives the title all remaining width, which pushes the optional subtitle and
        // the spacer to the end edge.
        ComposeText(
            text = title,
            color = colorResource(R.color.onyx),
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.titleSpacing),
        )

        subtitle?.let {
            ComposeText(
                text = it,
                color = colorResource(R.color.onyx),
            )
        }
        // This spacer is added whether or not a subtitle exists, so the row always ends in the
        // same 16dp gap that AccordionHeader's trailing 16dp image takes.
        Spacer(Modifier.size(16.dp))
    }
}

@Composable
fun ExpandableSection(
    sectionData: InsightDetailsItem,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so it starts false only when the section first enters composition
    // and keeps its value when a new sectionData arrives.
    val isExpanded = remember { mutableStateOf(false) }
    // Keyed on sectionData, so it is recomputed for each different item; for example, normal null
    // with offPeak present still gives true.
    val hasData = remember(sectionData) {
        mutableStateOf(
            sectionData.normal != null || sectionData.offPeak != null
        )
    }

    // The clickable uses indication = null, so tapping the header toggles isExpanded without a
    // visual press effect.
    Column(
        modifier = modifier,
    ) {
        // The header only toggles when there is something to expand
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = hasData.value,
                    onClick = {
                        isExpanded.value = !isExpanded.value
                    })
                .padding(horizontal = Dimens.sectionPadding),
        ) {
            // The header reads isExpanded for its chevron and hasData for hasDetails, so it
            // recomposes when either state changes.
            AccordionHeader(
                backgroundColor = backgroundColor,
                title = sectionData.title,
                subtitle = sectionData.amountWithUnit,
                textColor = colorResource(R.color.onyx),
                expanded = isExpanded.value,
                hasDetails = hasData.value,
            )
        }

        // When there are no sub-values, nothing beyond the header is composed, so isExpanded can
        // only change while there is content to reveal.
        if (hasData.value) {
            // AnimatedVisibility keeps the block composed while the exit transition runs and drops
            // it once hidden.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = EnterExitTransitionKt.b(null, 3).b(EnterExitTransitionKt.a()),
                exit = EnterExitTransitionKt.e().b(EnterExitTransitionKt.c(null, 3)),
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = Dimens.sectionPadding),
                ) {
                    // The divider sits inside the animated block, so it appears and disappears
                    // together with the sub-rows.
                    Divider(
                        modifier = Modifier
                            .edgePadding(top = Dimens.sectionPadding, bottom = Dimens.dividerSpacing)
                            .padding(start = Dimens.dividerTopPadding),
                        color = colorResource(R.color.cultured),
                        thickness = 1.dp,
                    )

                    // Sub-rows pass expanded = false and hasDetails = false, so each one always
                    // shows the collapsed icon and cannot toggle; normal comes before offPeak when
                    // both exist.
                    sectionData.normal?.let {
                        AccordionHeader(
                            backgroundColor = Color.e,
                            title = it.title,
                            subtitle = it.amountWithUnit,
                            textColor = colorResource(R.color.dim_gray),
                            modifier = Modifier
                                .edgePadding(top = Dimens.innerPadding),
                            expanded = false,
                            hasDetails = false,
                        )
                    }

                    // Either sub-row is skipped on null, so an item with only offPeak shows just
                    // the divider and this row.
                    sectionData.offPeak?.let {
                        AccordionHeader(
                            backgroundColor = Color.e,
                            title = it.title,
                            subtitle = it.amountWithUnit,
                            textColor = colorResource(R.color.dim_gray),
                            modifier = Modifier
                                .edgePadding(top = Dimens.innerPadding),
                            expanded = false,
                            hasDetails = false,
                        )
                    }

                }
            }
        }
    }
}

/**
 * Holds no state of its own; the caller supplies expanded and hasDetails, so the same row works
 * both as an expandable header and as a leaf row.
 */
@Composable
fun AccordionHeader(
    backgroundColor: Color,
    title: String,
    subtitle: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    hasDetails: Boolean = false,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so the fill is drawn only inside the clipped shape of the
        // 16dp square.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(s.g_2.a(4))
                .background(backgroundColor),
        )

        // weight(1f) takes the leftover width, so the subtitle and icon stay at the end whatever
        // the title length.
        ComposeText(
            text = title,
            color = textColor,
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.titleSpacing),
        )

        ComposeText(
            text = subtitle,
            color = textColor,
        )

        // expanded picks between the expanded and collapsed drawables, and hasDetails selects 1f
        // or 0f for the modifier call; the tint is always onyx, whatever textColor is.
        Image(
            painter = painterResource(
                if (expanded) R.drawable.ic_content_accordion_item_expanded
                else R.drawable.ic_content_accordion_item_collapsed
            ),
            contentDescription = null,
            modifier = p_2.a(
                Modifier
                    .size(16.dp)
                    .padding(start = Dimens.titleSpacing),
                if (hasDetails) 1f else 0f,
            ),
            colorFilter = ColorFilter.tint(colorResource(R.color.onyx)),
        )
    }
}
