/*
 * Thin wrappers map the details screens' parameter names onto the app's shared composables: cards
 * go to ClickableCard, actions to dashboard.TextButton, bars to Toolbar, and loaded data to
 * TypedStateContent, which puts the content in a Column. Two private patterns carry the logic. The
 * counter buttons share CountButton, and every switch, through CheckableSwitch or ToggleSwitch,
 * ends in LoadingIndicator. Both swap their control for a small spinner while a change is pending,
 * so a tap cannot fire twice during one request. Active parts are green from the resources and
 * inactive parts silver.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import state.ComparisonState

// The cards, texts, buttons and switches of the All-in-1 details screens (TV, phone, internet),
// built on the app's own composables.

/** A white card ([ClickableCard]); tappable when [onClick] is given, in [backgroundColor] or [colors] when given. */
@Composable
fun BTCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color? = null,
    colors: Color? = null,
    hasShadow: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // hasShadow is handed on as ClickableCard's selected flag. The container colour is the first
    // non-null of backgroundColor, then colors, then white: with backgroundColor null and colors
    // red the card is red, and with both set backgroundColor wins.
    ClickableCard(
        modifier = modifier,
        selected = hasShadow,
        onClick = onClick,
        containerColor = backgroundColor ?: colors ?: colorResource(R.color.white),
        cardContent = content,
    )
}

/** A details screen's action: a card with [text] and a chevron, as the dashboard's buttons. */
@Composable
fun ActionButtons(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = dashboard.TextButton(text = text, onClick = onClick, modifier = modifier)

/** The round button that adds one (a receiver); a spinner while the addition [isLoading]. */
@Composable
fun AddButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) = CountButton(sign = "+", onClick = onClick, isLoading = isLoading, enabled = enabled, modifier = modifier)

/** The round button that removes one (a receiver); a spinner while the removal [isLoading]. */
@Composable
fun RemoveButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) = CountButton(sign = "−", onClick = onClick, isLoading = isLoading, enabled = enabled, modifier = modifier)

/**
 * AddButton and RemoveButton both use this body and pass only a different sign, so their size,
 * colours and loading behaviour stay identical.
 */
@Composable
private fun CountButton(
    sign: String,
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier,
) {
    // The box is fixed at 40dp and centres its child, so swapping the button for the 24dp spinner
    // does not shift the items next to it.
    Box(modifier = modifier.size(40.dp), contentAlignment = Alignment.Center) {
        // While loading, the button is not composed at all, so onClick cannot run again until the
        // caller clears isLoading.
        if (isLoading) {
            // The spinner is always green, unlike the sign, whose colour follows enabled.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colorResource(R.color.primary_green), strokeWidth = 2.dp)
        } else {
            // Disabled (at the count's bound) the sign greys out and taps do nothing.
            IconButton(onClick = onClick, enabled = enabled) {
                // The sign is drawn as text in the emphasised title style. It is green when
                // enabled and silver otherwise, matching the IconButton's disabled state.
                Text(
                    text = sign,
                    style = Typography.titleMediumEmphasized,
                    color = colorResource(if (enabled) R.color.primary_green else R.color.silver),
                )
            }
        }
    }
}

/**
 * The on/off switch of a package: [checked] is on; while the change [isLoading] a spinner takes its
 * place. Tapping hands the requested new state to [onClick].
 */
@Composable
fun LoadingIndicator(
    checked: Boolean,
    isLoading: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller owns checked and isLoading. This composable only reports the tap and never flips
    // the state itself.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The second CheckableSwitch overload passes loading && loadingIsEnabled here, so loading
        // true with loadingIsEnabled false still shows the switch.
        if (isLoading) {
            // The spinner keeps the colour of the current state, green while on and silver while
            // off, so the user can still see which way the switch stood.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(if (checked) R.color.primary_green else R.color.silver),
                strokeWidth = 2.dp,
            )
        } else {
            // onCheckedChange hands over the requested state, which is the opposite of checked;
            // ToggleSwitch drops that value and only calls onToggle. The checked state uses a
            // green track and a white thumb, and the unchecked colours are the Material defaults.
            Switch(
                checked = checked,
                onCheckedChange = onClick,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = colorResource(R.color.primary_green),
                    checkedThumbColor = colorResource(R.color.white),
                ),
            )
        }
    }
}

/** [LoadingIndicator] as the phone packages call it: [enabled] is on, [loading] shows the spinner. */
@Composable
fun CheckableSwitch(
    enabled: Boolean,
    loading: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = LoadingIndicator(checked = enabled, isLoading = loading, onClick = onCheckedChange, modifier = modifier)

/** [CheckableSwitch] as the icon checkbox row calls it: the spinner shows only where [loadingIsEnabled]. */
@Composable
fun CheckableSwitch(
    enabled: Boolean,
    loading: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    loadingIsEnabled: Boolean,
) = CheckableSwitch(enabled, loading && loadingIsEnabled, onCheckedChange, modifier)

/** [LoadingIndicator] as the TV packages call it: [enabled] is on; a tap asks [onToggle] to switch. */
@Composable
fun ToggleSwitch(
    enabled: Boolean,
    isLoading: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) = LoadingIndicator(checked = enabled, isLoading = isLoading, onClick = { onToggle() }, modifier = modifier)

/** A small label such as a price, [bold] when asked. */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    bold: Boolean = false,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = Typography.bodyMedium,
    fontWeight = if (bold) FontWeight.Bold else null,
)

/** [OnyxText] in the regular weight unless [bold]. */
@Composable
fun OnyxText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    bold: Boolean,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = if (bold) Typography.titleMediumEmphasized else Typography.body,
)

/** A sheet's or card's title in large bold type. */
@Composable
fun BlackText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.black),
) = Text(text = text, modifier = modifier, color = color, style = Typography.titleMediumEmphasized)

/** The screen's top bar: [title] with the back arrow, which runs [onBackPressed]. */
@Composable
fun TopBar(
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) = Toolbar(text = title, modifier = modifier, onBackClick = onBackPressed)

/** [TopBar] as the price cap screen calls it: [onLeftButton] is the back arrow. */
@Composable
fun TopBar(title: String, onLeftButton: () -> Unit) = TopBar(title, onBackPressed = onLeftButton, modifier = Modifier)

/**
 * [content] with the loaded data of [state]; before it has loaded the loading indicator, after an
 * error the retry ([TypedStateContent]).
 */
@Composable
fun <T> UiStateContent(
    state: ComparisonState<T, Unit>,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) = TypedStateContent(typedUIState = state, modifier = modifier, onRetry = onRetryClick) { data ->
    Column { content(data) }
}

