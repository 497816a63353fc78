/*
 * Builds the details screens' buttons and warning as a Row of icons and bold or plain BodyText.
 * The private ButtonIcon draws every icon at the standard size, tinted with a colour resource.
 * TextButton draws its own card only when an icon is given; otherwise it defers to
 * dashboard.TextButton.
 */
package components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableCard
import theme.IconSizes

// The buttons and notices of the All-in-1 details screens.

/** A text link in [textColor] between a [leadingIcon] and a [trailingIcon]; tapping runs [onClick]. */
@Composable
fun IconTextButton(
    text: String,
    onClick: () -> Unit,
    @ColorRes textColor: Int,
    @DrawableRes leadingIcon: Int,
    @DrawableRes trailingIcon: Int,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(vertical = Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonIcon(leadingIcon, textColor)
        // weight(1f) gives the text the width left between the icons, so the trailing icon stays
        // at the end and long text wraps.
        BodyText(
            text = text,
            color = colorResource(textColor),
            modifier = Modifier.padding(horizontal = Dimens.itemSpacing).weight(1f),
            bold = true,
        )
        ButtonIcon(trailingIcon, textColor)
    }
}

/**
 * A card that reads as a button: [text], between [iconLeft] and [iconRight] in [iconColor] when
 * given, else with a chevron at the end ([dashboard.TextButton]).
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @ColorRes iconColor: Int = R.color.primary_green,
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
) {
    // The fallback applies only when both icons are null; with just one given, this card is drawn
    // and the other side stays empty.
    if (iconLeft == null && iconRight == null) {
        // iconColor isn't passed on, so it has no effect in this case.
        dashboard.TextButton(text = text, onClick = onClick, modifier = modifier)
        // Without this return, the card below would be drawn after the dashboard button.
        return
    }
    ClickableCard(modifier = modifier, onClick = onClick) {
        Row(modifier = Modifier.padding(Dimens.default), verticalAlignment = Alignment.CenterVertically) {
            iconLeft?.let { ButtonIcon(it, iconColor) }
            // Unlike IconTextButton, the text keeps BodyText's default colour; only the icons take
            // iconColor.
            BodyText(text = text, modifier = Modifier.padding(horizontal = Dimens.itemSpacing).weight(1f), bold = true)
            iconRight?.let { ButtonIcon(it, iconColor) }
        }
    }
}

/** A warning: the warning icon with the text of [resId] beside it. */
@Composable
fun WarningText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon and its onyx tint are fixed; the caller can change only the text and the
        // modifier.
        ButtonIcon(R.drawable.ic_warning, R.color.onyx)
        // Padding goes only at the start, since no icon follows the text.
        BodyText(text = stringResource(resId), modifier = Modifier.padding(start = Dimens.itemSpacing).weight(1f))
    }
}

/**
 * contentDescription is null, so screen readers skip the icon and read only the text beside it.
 */
@Composable
private fun ButtonIcon(@DrawableRes icon: Int, @ColorRes color: Int) = Icon(
    painter = painterResource(icon),
    contentDescription = null,
    tint = colorResource(color),
    modifier = Modifier.size(IconSizes.standard),
)
