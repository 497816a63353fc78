/*
 * Screen-level pieces for the price cap screen. Thin wrappers hand a styled text to SpannableText
 * and a state-driven card to StateContent. The file also holds a label with a loading switch, a
 * tappable text card, a selectable pill and a usage bar. The usage bar turns the item's actual
 * usage and cap into a 0..1 fraction and shows the item's ready-made amount texts around it. None
 * of these hold state of their own, so everything shown comes from the arguments.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.melrero.model.MelreRoItemUIModel
import compose.Dimens
import kotlinx.collections.immutable.ImmutableList
import nl.fennotec.app.R
import uistate.UiState
import kotlin.math.min

// The cards, texts and buttons of the price cap screen (MelreRoScreenKt), built on the app's own
// composables.

/** [text] in [style], with every span's text in it drawn in that span's style ([SpannableText]). */
@Composable
fun AnnotatedStringText(
    spans: ImmutableList<SpannableText>,
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) = SpannableText(mask = spans, text = text, style = style, color = colorResource(R.color.onyx), modifier = modifier)

/** [content] once [state] is Content; the loading animation before, the retry after an error ([StateContent]). */
@Composable
fun UiStateCard(
    state: UiState,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = StateContent(state = state, modifier = modifier, onRetry = onRetry, content = content)

/** [label] with a switch after it; while [iconHeight] (the change is being saved) a spinner stands in for the switch. */
@Composable
fun ToggleWithLabel(
    label: String,
    initialState: Boolean,
    iconHeight: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label takes the remaining width through weight(1f), which keeps the indicator at the end
    // of the row.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        BodyText(text = label, modifier = Modifier.weight(1f))
        // The switch's position comes from initialState, and iconHeight goes in as the loading
        // flag; taps are passed on to onCheckedChange.
        LoadingIndicator(checked = initialState, isLoading = iconHeight, onClick = onCheckedChange)
    }
}

/** A tappable card with [text] and, after it, [content] (such as a chevron). */
@Composable
fun BTButtonCard(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = colorResource(R.color.onyx),
    content: @Composable RowScope.() -> Unit,
) {
    // The click belongs to the card, so the whole card is the tap target, not just the text.
    BTCard(modifier = modifier, onClick = onClick) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.m, vertical = Dimens.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(text = text, modifier = Modifier.weight(1f), color = textColor, bold = true)
            // content runs in the Row's scope after the weighted text, so it sits at the end and
            // can use RowScope modifiers.
            content()
        }
    }
}

/** A pill with [icon] and [label], green while [selected]; a tap runs [onClick]. */
@Composable
fun ClickableLabel(
    selected: Boolean,
    label: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Icon and label share one colour: white on the green background when selected, onyx on white
    // otherwise.
    val contentColor = colorResource(if (selected) R.color.white else R.color.onyx)
    // Order matters here. clip comes before background so the fill follows the pill shape, and
    // clickable comes before padding so the padding is part of the tap area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(colorResource(if (selected) R.color.primary_green else R.color.white))
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.m, vertical = Dimens.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and is tinted in the same colour as
        // the text.
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = contentColor)
        BodyText(text = label, modifier = Modifier.padding(start = Dimens.xs), color = contentColor)
    }
}

/**
 * The usage so far against the price cap: the usage label and amount, then a bar filled by the
 * actual usage over the cap (full when the usage passes it), with the cap amount under it.
 */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, item: MelreRoItemUIModel) {
    val cap = item.estimatedUsageForMelreRo
    val usage = item.actualUsageTillToday
    // Zero usage is checked first, so 0 against a cap of 0 is empty rather than full, while a cap
    // of 0 with any usage shows full. Otherwise usage 150 against a cap of 200 gives 0.75, and
    // usage 250 gives 1.25, which min cuts to 1.
    val progress = if (usage == 0) 0f else if (cap == 0) 1f else min(usage.toFloat() / cap, 1f)
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BodyText(text = item.usageLabel, modifier = Modifier.weight(1f))
            BodyText(text = item.actualUsageAmountText, color = colorResource(R.color.primary_green), bold = true)
        }
        // Padding comes before clip, so only the bar itself gets the 8 dp rounded corners and the
        // vertical space stays outside it.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.xs).clip(RoundedCornerShape(8.dp)),
            color = colorResource(R.color.primary_green),
            backgroundColor = colorResource(R.color.cultured),
        )
        // The cap amount text is aligned to the end of the column, under the bar.
        CaptionText(text = item.estimatedMelreRoAmountWithUnit, modifier = Modifier.align(Alignment.End))
    }
}
