/*
 * Provides Compose cards whose shadow, colour and click handling depend on their enabled and
 * selected flags. ClickableCard draws a Surface and puts the caller's content in a clickable Box
 * inside it. TitledCard builds on ClickableCard. It adds a padded column with a header row (an
 * optional leading icon, the title and an optional trailing badge), followed by the caller's
 * content. The shorter TitledCard overloads map smaller parameter sets onto the full one and leave
 * the rest at its defaults.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.dropShadow
import theme.Dimensions
import theme.IconSizes

@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    onClick: (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(Dimensions.cornerRadius),
    containerColor: Color = colorResource(R.color.white),
    disabledContainerColor: Color = colorResource(R.color.cultured),
    borderColor: Color = colorResource(R.color.dim_gray),
    shadowColor: Color = colorResource(R.color.darker_green),
    shadowOffset: DpOffset = DpOffset(0.dp, 7.dp),
    elevation: Dp = 21.dp,
    borderWidth: Dp = 8.dp,
    alpha: Float = 0.12f,
    cardContent: @Composable BoxScope.() -> Unit
) {
    // The container colour depends only on enabled. A card that is enabled but not selected keeps
    // containerColor and only loses its shadow.
    Surface(
        modifier =
            if (enabled && selected) {
                // The shadow parameters are passed positionally, with the y offset before x.
                // borderWidth goes to dropShadow, since the Surface itself gets no border.
                modifier
                    .dropShadow(
                        shadowColor,
                        alpha,
                        borderWidth,
                        elevation,
                        shadowOffset.y,
                        shadowOffset.x,
                    )
            } else {
                // A disabled or unselected card gets the caller's modifier unchanged, so it has no
                // shadow.
                modifier
            },
        shape = shape,
        color = if (enabled) containerColor else disabledContainerColor,
    ) {
        // The interaction source is remembered so that ripple and press state survive
        // recomposition instead of being recreated on every frame.
        val interactionSource = remember { MutableInteractionSource() }
        // The Box has no size modifier, so the clickable area is the size of the content, not of
        // any larger Surface. Clicks are off when the card is disabled or onClick is null, so a
        // card with no handler shows no ripple.
        Box(
            modifier =
                Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = borderColor),
                        enabled = enabled && onClick != null,
                        onClick = { onClick?.invoke() },
                    ),
            content = cardContent
        )
    }
}

@Composable
fun TitledCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(Dimensions.cornerRadius),
    containerColor: Color = colorResource(R.color.white),
    disabledContainerColor: Color = colorResource(R.color.cultured),
    borderColor: Color = colorResource(R.color.dim_gray),
    shadowColor: Color = colorResource(R.color.darker_green),
    shadowOffset: DpOffset = DpOffset(0.dp, 7.dp),
    elevation: Dp = 21.dp,
    borderWidth: Dp = 8.dp,
    alpha: Float = 0.12f,
    title: String,
    titleColor: Color = colorResource(R.color.dim_gray),
    titleOffset: Dp = Dimensions.padding,
    badge: Int? = R.drawable.ic_carret_right,
    badgeTint: Int? = R.color.primary_green,
    icon: Int? = null,
    iconTint: Color? = null,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Every visual and click parameter is forwarded except onLongClick, which only the trailing
    // badge uses.
    ClickableCard(
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        onClick = onClick,
        shape = shape,
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        borderColor = borderColor,
        shadowColor = shadowColor,
        shadowOffset = shadowOffset,
        elevation = elevation,
        borderWidth = borderWidth,
        alpha = alpha
    ) {
        // titleOffset pads the header row and the content below it alike. For example, with the
        // Dimensions.padding default, both sit that distance inside the card's edges.
        Column(
            modifier = Modifier.padding(titleOffset),
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                // A null icon leaves the title at the start of the row. A null iconTint becomes
                // Color.Unspecified, which draws the drawable in its own colours.
                icon?.let {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = Dimensions.padding)
                                .size(IconSizes.standard),
                        tint = iconTint ?: Color.Unspecified
                    )
                }

                // weight(1f) gives the title all the width the icons leave, which pushes the badge
                // to the trailing edge.
                ComposeText(
                    title,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    titleColor
                )

                // A disabled card shows no badge at all, so it also loses that click target.
                // Passing badge = null hides the badge on an enabled card too.
                if (enabled) {
                    badge?.let {
                        // The badge has its own interaction source, so its unbounded ripple is
                        // separate from the card's bounded one.
                        val interactionSource = remember { MutableInteractionSource() }

                        // Because the badge is a clickable nested inside the card's clickable Box,
                        // a tap on it is taken by this handler rather than the card's. badgeTint
                        // is a colour resource id resolved here; if it is null, the drawable keeps
                        // its own colours.
                        Icon(
                            painter = painterResource(id = badge),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(
                                            bounded = false,
                                            color = borderColor
                                        ),
                                        // Trailing icon uses its own handler, falling back to the card's click
                                        onClick = {
                                            if (onLongClick != null) onLongClick() else onClick?.invoke()
                                        }
                                    ),
                            tint = badgeTint?.let { colorResource(it) } ?: Color.Unspecified
                        )
                    }
                }
            }

            // The caller's content comes after the header row in the same padded column. Its
            // default is an empty lambda, which leaves a header-only card.
            content()
        }
    }
}

/** A TitledCard on [background] with the leading icon [iconRes]. */
@Composable
fun TitledCard(
    title: String,
    background: Color,
    onClick: (() -> Unit)?,
    iconRes: Int,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) = TitledCard(modifier = modifier, onClick = onClick, containerColor = background, title = title, icon = iconRes, content = content)

/**
 * A TitledCard under its icon card's names: [tint] the icon's tint, [backgroundTintList] the card's
 * colour; Color.Unspecified keeps the icon's own colours and the white card.
 */
@Composable
fun TitledCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    title: String,
    tint: Color,
    backgroundTintList: Color,
    titleIconImageResource: Int,
) = TitledCard(
    modifier = modifier,
    onClick = onClick,
    title = title,
    containerColor = backgroundTintList.takeOrElse { colorResource(R.color.white) },
    icon = titleIconImageResource,
    iconTint = tint.takeIf { it != Color.Unspecified },
)
