/*
 * A collapsible section: a tap anywhere on the outer column flips a local expanded flag, and that
 * flag alone drives the title color, which arrow drawable is shown, and whether the content slot
 * is animated in or out. The flag is held with remember, so it survives recomposition but returns
 * to collapsed when the item leaves composition. No parameter lets a caller read or set it. A
 * divider below closes every item, expanded or not.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.itemPadding
import compose.Dimens

@Composable
fun AccordionItem(
    title: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    activeColor: Color = colorResource(id = R.color.primary_green),
    inactiveColor: Color = colorResource(id = R.color.onyx),
) {
    // Starts false, so every item first appears collapsed; only the click handler below changes
    // it.
    var expanded by remember { mutableStateOf(false) }
    // Only re-evaluated when the expanded state changes
    val titleColor = remember(expanded) { if (expanded) activeColor else inactiveColor }
    // The whole column, expanded content and divider included, is the toggle target. With
    // indication = null there is no ripple or other press feedback.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                expanded = !expanded
            },
        ),
    ) {
        Row(
            modifier = Modifier.itemPadding(vertical = Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title fill the free width, which pushes the arrow icon to the
            // end of the row.
            BodyTextAlt(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
            )
            // The drawable follows expanded, but the tint is always primary_green whatever
            // activeColor is passed in.
            Image(
                painter = painterResource(
                    id = if (expanded) {
                        R.drawable.ic_content_accordion_item_expanded
                    } else {
                        R.drawable.ic_content_accordion_item_collapsed
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.spacing),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.primary_green)),
            )
        }
        // Content is only composed while visible or while its exit animation runs. Each transition
        // combines a fade with a vertical size change.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            Column {
                // The spacer sits inside the animated block, so the gap under the title appears
                // and disappears together with the content.
                Spacer(modifier = Modifier.height(Dimens.spacing))
                content()
            }
        }
        // Outside AnimatedVisibility, so the divider is drawn in both states.
        Divider(
            modifier = Modifier.itemPadding(vertical = Dimens.spacing),
            color = colorResource(id = R.color.cultured),
        )
    }
}
