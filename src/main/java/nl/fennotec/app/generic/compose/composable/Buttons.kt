/*
 * Defines pressable Compose buttons and rows. textButton, secondaryTextButton and linkButton share
 * one scheme. A Column holds the label and, while the button is enabled and not pressed, a 6.dp
 * bar below it. Pressing removes the bar and passes the same 6.dp as bottom to paddingVertical
 * instead, so the feedback is the bar vanishing and the label shifting. Each of the three reads
 * its pressed state from its own remembered MutableInteractionSource, which it hands to clickable.
 * ActionButton wraps a titled row in ClickableCard, and iconTextRow is a plain rounded clickable
 * row with optional icons on both sides.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import compose.Dimens
import compose.TextStyles
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.paddingVertical

// Height of the indicator bar under the pressable buttons; also the offset applied while pressed.
private val padding = 6.dp

/**
 * Arguments reach ClickableCard by position, so their order must match its parameter list. Several
 * share a type (Color, Dp), so a reorder there would still compile but would hand values to the
 * wrong parameters.
 */
@Composable
fun ActionButton(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    onClick: () -> Unit,
    shape: Shape = RoundedCornerShape(Dimens.cornerRadius),
    padding: Dp = Dimens.spacingMedium,
    otherAction: (() -> Unit)? = null,
    @DrawableRes leadingIcon: Int? = R.drawable.ic_carret_right,
    @ColorRes trailingTint: Int? = R.color.primary_green,
    containerColor: Color = colorResource(R.color.primary_green_10),
    contentColor: Color = colorResource(R.color.cultured),
    borderColor: Color = colorResource(R.color.dim_gray),
    disabledContainerColor: Color = colorResource(R.color.onyx),
    disabledContentColor: Color = colorResource(R.color.darker_green),
    disabledBorderColor: DpOffset = DpOffset(0.dp, 7.dp),
    elevation: Dp = 21.dp,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Float = 0.12f,
) {
    ClickableCard(
        modifier,
        enabled,
        checked,
        onClick,
        shape,
        containerColor,
        contentColor,
        borderColor,
        disabledContentColor,
        disabledBorderColor,
        elevation,
        horizontalPadding,
        verticalPadding,
    ) {
        // Here padding is the parameter, which shadows the file-level 6.dp value, so by default
        // the row is padded by Dimens.spacingMedium.
        Row(
            modifier = Modifier.padding(padding),
        ) {
            // weight(1f) lets the title take all the width the icon leaves free, pushing the icon
            // to the end; disabledContainerColor is handed on as MutedText's third argument.
            MutedText(
                title,
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                disabledContainerColor,
            )
            // The icon is left out when the button is disabled or leadingIcon is null, so
            // otherAction cannot be reached in either case.
            if (enabled && leadingIcon != null) {
                // The icon has its own clickable with a remembered interaction source and an
                // unbounded ripple in borderColor; a null trailingTint gives Color.Unspecified,
                // which draws the drawable in its own colours.
                Icon(
                    painter = painterResource(leadingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, color = borderColor),
                        ) {
                            // The icon runs its own action when one is given, otherwise the card's click.
                            if (otherAction != null) otherAction() else onClick()
                        },
                    tint = trailingTint?.let { colorResource(it) } ?: Color.Unspecified,
                )
            }
        }
    }
}

@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // A toggle button keeps its pressed look once clicked.
    isToggleButton: Boolean = false,
) {
    // The interaction source is shared between clickable, which emits presses into it, and
    // collectIsPressedAsState, which turns them into state.
    val interactionSource = remember { MutableInteractionSource() }
    // toggled lives in remember, so it survives recomposition but resets once the button leaves
    // composition; it only matters when isToggleButton is true.
    var toggled by remember { mutableStateOf(false) }
    // The pressed look is the live press or, for toggle buttons, the stored toggle; after one
    // click on a toggle button, toggled is true and the bar stays hidden with no finger down, and
    // a second click shows it again.
    val isPressed = interactionSource.collectIsPressedAsState().value || (isToggleButton && toggled)
    // Enabled and idle: no padding and a 6.dp bar below. Pressed: no bar, 6.dp bottom. Disabled:
    // 6.dp top and no bar.
    Column(
        modifier = modifier.paddingVertical(
            bottom = if (isPressed) padding else 0.dp,
            top = if (enabled) 0.dp else padding,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because padding follows clickable, the ripple and tap area cover the text plus its
        // Dimens.spacingSmall inset. In onClick the if ends at the semicolon, so onClick() runs on
        // every click, after any toggle flip.
        Text(
            text = text,
            style = TextStyles.buttonText,
            color = colorResource(if (enabled) R.color.white else R.color.lead),
            modifier = Modifier
                .background(colorResource(if (enabled) R.color.primary_blue else R.color.cultured))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colorResource(R.color.secondary_blue)),
                    enabled = enabled,
                    onClick = { if (isToggleButton) toggled = !toggled; onClick() },
                )
                .padding(Dimens.spacingSmall)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // The bar is inset 6.dp at each side in secondary_blue; it is only drawn for an enabled
        // button that is not pressed or toggled.
        if (enabled && isPressed.not()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .height(padding)
                    .background(colorResource(R.color.secondary_blue)),
            )
        }
    }
}


/**
 * Follows textButton's press scheme without the toggle: an outlined variant whose 1.dp border
 * turns from onyx to cultured when disabled, with an onyx bar under it.
 */
@Composable
fun secondaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Column(
        modifier = modifier.paddingVertical(
            bottom = if (isPressed) padding else 0.dp,
            top = if (enabled) 0.dp else padding,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // border is applied before clickable, so it surrounds the ripple area, and the
        // Dimens.spacingSmall padding sits inside both.
        Text(
            text = text,
            style = TextStyles.buttonText,
            color = colorResource(if (enabled) R.color.onyx else R.color.lead),
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(if (enabled) R.color.onyx else R.color.cultured),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colorResource(R.color.onyx)),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(Dimens.spacingSmall)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // A disabled button never shows the bar, whatever isPressed holds.
        if (enabled && isPressed.not()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .height(padding)
                    .background(colorResource(R.color.onyx)),
            )
        }
    }
}


/**
 * elevation is used only as the corner radius of the clip, trailingIcon is the colour resource
 * that tints the trailing icon, and otherColor is the background; the defaults give 8.dp corners
 * on primary_blue_10.
 */
@Composable
fun iconTextRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @ColorRes textColor: Int = R.color.onyx,
    @DrawableRes iconRes: Int? = R.drawable.ic_carret_right,
    @DrawableRes leadingIcon: Int? = null,
    @ColorRes tint: Int? = R.color.primary_blue,
    @ColorRes trailingIcon: Int = R.color.primary_blue,
    @ColorRes otherColor: Int = R.color.primary_blue_10,
    elevation: Dp = 8.dp,
) {
    // clip precedes background and clickable, so both the fill and the ripple are rounded; padding
    // comes last, so the whole padded area takes taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(elevation))
            .background(colorResource(otherColor))
            .clickable {
                onClick()
            }
            .padding(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The optional leading icon falls back to Color.Unspecified when tint is null, leaving the
        // drawable untinted.
        leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = tint?.let { tintRes -> colorResource(tintRes) } ?: Color.Unspecified,
                modifier = Modifier.padding(end = Dimens.spacingMedium),
            )
        }
        MutedText(
            text,
            Modifier.weight(1f),
            colorResource(textColor),
        )
        // The trailing icon defaults to the caret and is hidden by passing null; unlike the
        // leading icon, its tint is always applied.
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = colorResource(trailingIcon),
                modifier = Modifier.padding(start = Dimens.spacingMedium),
            )
        }
    }
}

/**
 * This button is always enabled: top is fixed at 0.dp, clickable gets no enabled flag, and the
 * only state is the live press, so the silver bar shows whenever the button is not held.
 */
@Composable
fun linkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Column(
        modifier = modifier.paddingVertical(
            bottom = if (isPressed) padding else 0.dp,
            top = 0.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Text colour and cultured background stay the same while pressed, so only the ripple and
        // the missing bar give feedback.
        Text(
            text = text,
            style = TextStyles.buttonText,
            color = colorResource(R.color.primary_blue),
            modifier = Modifier
                .background(colorResource(R.color.cultured))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colorResource(R.color.secondary_blue)),
                    onClick = onClick,
                )
                .padding(Dimens.spacingSmall)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        if (isPressed.not()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .height(padding)
                    .background(colorResource(R.color.silver)),
            )
        }
    }
}
