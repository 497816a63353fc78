/*
 * Builds tappable Compose list rows: an optional start icon, then a label with an optional end
 * icon and a divider drawn beneath it. The public row functions differ only in the text style,
 * color and paddings they pass on to ClickableTextRow, which draws the outer row and delegates the
 * label part to LabelRowWithDivider. The nullable `checked` flag sets the row's opacity, whether
 * it takes clicks and whether the end icon appears, with null counting as false.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import compose.Dimensions
import compose.Typography
import nl.fennotec.app.R

/**
 * Its `enabled` argument becomes `checked`. The outer row gets no padding, while the end icon gets
 * default horizontal spacing instead.
 */
@Composable
fun TextRowWithIcon(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    enabled: Boolean? = true,
    startIcon: Painter? = null,
    endIcon: Painter? = painterResource(R.drawable.ic_carret_right),
    onClick: (() -> Unit)
) = ClickableTextRow(
    text = text,
    modifier = modifier,
    textStyle = Typography.bodyLarge,
    color = color,
    padding = PaddingValues(),
    checked = enabled,
    startIcon = startIcon,
    endIcon = endIcon,
    endPadding = PaddingValues(horizontal = Dimensions.spacingDefault),
    onClick = onClick
)

/**
 * Here `enabled` only switches between the emphasized and the plain title style; dimming, clicking
 * and the end icon follow `checked`.
 */
@Composable
fun SwitchableTextRow(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean? = true,
    startIcon: Painter? = null,
    endIcon: Painter? = painterResource(R.drawable.ic_carret_right),
    enabled: Boolean = false,
    onClick: () -> Unit
) = ClickableTextRow(
    text = text,
    modifier = modifier,
    textStyle = if (enabled) Typography.titleMediumEmphasized else Typography.titleMedium,
    padding = PaddingValues(horizontal = Dimensions.spacingDefault),
    checked = checked,
    startIcon = startIcon,
    endIcon = endIcon,
    endPadding = PaddingValues(),
    onClick = onClick
)

/**
 * The `onClick` parameter is nullable. Passing null leaves the row unclickable even when `checked`
 * is true, though it is still drawn at full opacity.
 */
@Composable
fun ArrowTextRow(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean? = true,
    startIcon: Painter? = null,
    endIcon: Painter? = painterResource(R.drawable.ic_carret_right),
    onClick: (() -> Unit)?
) = ClickableTextRow(
    text = text,
    modifier = modifier,
    textStyle = Typography.bodyMedium,
    padding = PaddingValues(horizontal = Dimensions.spacingDefault),
    checked = checked,
    startIcon = startIcon,
    endIcon = endIcon,
    endPadding = PaddingValues(),
    onClick = onClick
)

/**
 * A null `checked` acts as false: the row is drawn at 0.25 alpha, ignores taps and hides its end
 * icon.
 */
@Composable
fun ClickableTextRow(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Typography.bodyLarge,
    color: Color = colorResource(R.color.onyx),
    padding: PaddingValues = PaddingValues(),
    checked: Boolean? = true,
    startIcon: Painter? = null,
    endIcon: Painter? = painterResource(R.drawable.ic_carret_right),
    endPadding: PaddingValues = PaddingValues(horizontal = Dimensions.spacingDefault),
    onClick: (() -> Unit)?
) {
    // Alpha and clickable come before padding in the chain, so the padded area is also dimmed and
    // part of the touch target. For example, checked = true with onClick = null gives alpha 1 but
    // no click handling.
    Row(
        modifier = modifier
            .alpha(if (checked == true) 1f else 0.25f)
            .clickable(enabled = (checked ?: false) && onClick != null) { onClick?.invoke() }
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        startIcon?.let {
            // The start icon fills the row height and is at least 56dp wide. It has no tint, so
            // the painter's own colors show.
            Icon(
                painter = it,
                modifier = Modifier.fillMaxHeight().defaultMinSize(minWidth = 56.dp),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        // The end icon's visibility uses the same null-as-false rule as the row.
        LabelRowWithDivider(
            text = text,
            textStyle = textStyle,
            color = color,
            painter = endIcon,
            enabled = checked ?: false,
            padding = endPadding
        )
    }
}

/**
 * The RowScope receiver is what lets the column below use weight.
 */
@Composable
internal fun RowScope.LabelRowWithDivider(
    text: String,
    textStyle: TextStyle,
    color: Color,
    enabled: Boolean,
    painter: Painter?,
    padding: PaddingValues
) {
    // Weight 1 takes the width left after the start icon, so the divider runs under the label and
    // end icon but not under the start icon.
    Column(
        modifier = Modifier.weight(weight = 1f, fill = true)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text's weight pushes the end icon to the row's right edge.
            Text(
                text = text,
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(vertical = Dimensions.spacingDefault),
                color = color,
                style = textStyle
            )
            // The end icon shows only when the row is enabled and a painter was given.
            if (enabled && painter != null) {
                Icon(
                    painter = painter,
                    modifier = Modifier.padding(padding),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        Divider(
            color = colorResource(R.color.silver)
        )
    }
}

/** [ArrowTextRow] with [icon] at its end, as the contract list's rows are: no icon and no click for a contract that can't be downloaded. */
@Composable
fun ArrowTextRow(title: String, icon: Painter?, onClick: (() -> Unit)?, modifier: Modifier = Modifier) =
    ArrowTextRow(text = title, modifier = modifier, endIcon = icon, onClick = onClick)
