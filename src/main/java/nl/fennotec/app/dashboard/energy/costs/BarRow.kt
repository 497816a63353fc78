/*
 * Lays out one costs line as a vertically centred Row: an optional leading icon or marker, a
 * weighted body text, and a bold amount. The leading choice sets both the body's start padding and
 * its boldness. The amount is shown either as given or formatted through a string resource.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import theme.IconSizes

/**
 * One costs line: the kind's icon (or, without one and with [showBackground], a rounded marker), the
 * body text taking the spare width and the amount at the end, formatted into [amountTextRes] when
 * given. A line without icon (the total) has a bold body text.
 */
@Composable
fun ColumnScope.barRow(
    @DrawableRes leadingIcon: Int?,
    @StringRes amountTextRes: Int?,
    amountText: String,
    bodyText: String,
    modifier: Modifier = Modifier,
    bodyColor: Color = colorResource(id = R.color.onyx),
    amountColor: Color = colorResource(id = R.color.onyx),
    showBackground: Boolean = false,
) {
    // Centres the icon, marker and both texts on one line even when their heights differ.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon takes priority over the marker: when leadingIcon is set, showBackground is
        // ignored.
        if (leadingIcon != null) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(id = leadingIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.rowIcon),
                tint = Color.Unspecified,
            )
        } else if (showBackground) {
            // The marker has the icon's size, so body texts line up whether a row has an icon or a
            // marker. A marker row's body is bold, because its leadingIcon is null.
            Box(
                modifier = Modifier
                    .size(IconSizes.rowIcon)
                    .background(colorResource(id = R.color.onyx), RoundedCornerShape(2.dp)),
            )
        }
        // Without an icon or a marker the body text sits flush with the other text.
        BodyText(
            text = bodyText,
            modifier = Modifier
                .padding(start = if (leadingIcon == null && !showBackground) 0.dp else Dimens.smallPadding)
                .weight(1f),
            color = bodyColor,
            bold = leadingIcon == null,
        )
        // With amountTextRes, the amount string becomes the resource's format argument; without
        // it, the text is shown unchanged. The amount is bold in both cases.
        BodyText(
            text = if (amountTextRes == null) amountText else stringResource(id = amountTextRes, amountText),
            modifier = Modifier.padding(start = Dimens.smallPadding),
            color = amountColor,
            bold = true,
        )
    }
}
