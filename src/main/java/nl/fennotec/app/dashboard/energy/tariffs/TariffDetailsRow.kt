/*
 * Draws one tariff line. It shows a fixed-size leading icon, then a title that takes the row's
 * spare width, then the amount formatted into a string resource with the amount itself in bold,
 * and optionally an accordion arrow. The composable holds no state of its own: the expanded flag,
 * and whatever the caller attaches through modifier, come from outside, and this function only
 * reads them.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.SpannableText
import theme.IconSizes
import theme.Spacing
import compose.Typography

/**
 * Both colors default to R.color.onyx, resolved during composition. showExpandIcon has no default,
 * so every caller must choose it. expanded only has an effect when showExpandIcon is true.
 */
@Composable
fun l_2.TariffDetailsRowComposable(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes amountRes: Int,
    amountText: String,
    modifier: Modifier = Modifier,
    showExpandIcon: Boolean,
    expanded: Boolean = false,
    titleColor: Color = colorResource(id = R.color.onyx),
    amountColor: Color = colorResource(id = R.color.onyx),
) {

    // CenterVertically lines up the icon, the texts and the arrow, which have different heights,
    // on one axis.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified draws the drawable with its own colors instead of tinting it.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(IconSizes.rowIcon),
            tint = androidx.compose.ui.graphics.Color.Unspecified,
        )
        // weight(1f) gives the title all the width left after the icon, the amount and the arrow,
        // which pushes the amount to the trailing edge.
        BodyText(
            stringResource(id = titleRes),
            Modifier
                .padding(start = Spacing.rowItem)
                .weight(1f),
            titleColor,
        )

        // The amount inside the formatted text is drawn in its own span style
        BudgetText(
            spans = listOf(
                SpannableText(
                    amountText,
                    SpanStyle(color = amountColor, fontWeight = Typography.bold),
                ),
            ).toImmutableList(),
            text = stringResource(
                id = amountRes,
                amountText,
            ),
            style = Typography.amount,
            color = amountColor,
        )
        // expanded only selects which drawable is shown; toggling it is left to the caller.
        if (showExpandIcon) {
            Icon(
                painter = painterResource(
                    id = if (expanded) {
                        R.drawable.ic_content_accordion_item_expanded
                    } else {
                        R.drawable.ic_content_accordion_item_collapsed
                    },
                ),
                modifier = Modifier
                    .size(IconSizes.accordionIcon)
                    .padding(start = Spacing.rowItem),
                contentDescription = "",
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
        }
    }
}
