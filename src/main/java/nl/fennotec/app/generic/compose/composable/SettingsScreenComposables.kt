/*
 * Cards, a switch row, a product card and a snackbar host for the settings screen. Both cards are
 * white Surfaces with 8 percent rounded corners and a padded inner Column. createSnackbarHost
 * returns a composable that, given the screen's SnackbarHostState, collects a flow of one-shot
 * events and shows each event's string resource as a snackbar in that host. Events must implement
 * SnackbarMessage so the host can read their message id.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.event.Event
import compose.Dimens
import kotlinx.coroutines.flow.StateFlow
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import productstate.ProductState

// The shared composables under the names and parameters the settings screen calls them by.

/** A white card: [leadingIcon], [title] and the [trailingIcon] (tinted [trailingIconTint]), then [content]; with [onCardClicked] the whole card is a button. */
@Composable
fun BTCardWithTitle(
    title: String,
    @DrawableRes trailingIcon: Int?,
    @DrawableRes leadingIcon: Int,
    modifier: Modifier = Modifier,
    @ColorRes trailingIconTint: Int? = null,
    onCardClicked: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // clickable is added only when there is a callback, so a card without one gets no ripple or
    // click handling.
    Surface(
        modifier = modifier.let { if (onCardClicked != null) it.clickable(onClick = onCardClicked) else it },
        shape = RoundedCornerShape(8),
        color = colorResource(R.color.white),
    ) {
        Column(modifier = Modifier.padding(Dimens.horizontalPadding)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified leaves the drawable's own colours untouched.
                Icon(
                    painter = painterResource(leadingIcon),
                    tint = Color.Unspecified,
                    contentDescription = null,
                    modifier = Modifier.padding(end = Dimens.smallPadding),
                )
                BodyText(text = title, modifier = Modifier.weight(1f), bold = true)
                // The trailing icon is left out when its id is null. Without a tint id it also
                // keeps its own colours.
                trailingIcon?.let {
                    Icon(
                        painter = painterResource(it),
                        tint = trailingIconTint?.let { tint -> colorResource(tint) } ?: Color.Unspecified,
                        contentDescription = null,
                    )
                }
            }
            // content comes below the title row, inside the same padded Column.
            content()
        }
    }
}

/** A setting's switch with its [title]; not switchable while [enabled] is off (a change pending). */
@Composable
fun SettingsToggleRow(
    title: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        BodyText(text = title, modifier = Modifier.weight(1f))
        // CheckableSwitch gets the switch position as enabled and the row's enabled flag inverted
        // as loading, so enabled = false shows it loading.
        CheckableSwitch(enabled = checked, loading = !enabled, onCheckedChange = onCheckedChange, modifier = Modifier.padding(start = Dimens.smallPadding))
    }
}

/** The product picker of [productType]'s products, as the settings show it above the product card. */
@Composable
fun ProductPickerDropDownMenu(
    productType: ProductType,
    isScrollable: Boolean,
    modifier: Modifier = Modifier,
    showExpiredLabel: Boolean,
) = ProductPicker(productType = productType, visible = true, modifier = modifier)

/** The card of [product]: its address, then [content]; tapping it calls [onClick]. */
@Composable
fun ProductInfoCard(
    product: ProductState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Unlike BTCardWithTitle, this card is always clickable.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(8),
        color = colorResource(R.color.white),
    ) {
        Column(modifier = Modifier.padding(Dimens.horizontalPadding)) {
            // Only a Loaded product shows an address; in any other state the card shows only
            // content.
            if (product is ProductState.Loaded) {
                val address = product.product.address
                // House number and extension are joined without a space, and a null extension adds
                // nothing, so number 12 with extension A reads 12A.
                TitleText("${address.streetName} ${address.houseNumber}${address.houseNumberExtension.orEmpty()}")
                // The second line is the zip code and the city, separated by one space.
                BodyText("${address.zipCode} ${address.city}")
            }
            content()
        }
    }
}

/** An event whose snackbar shows [message]. */
interface SnackbarMessage {
    /**
     * The StringRes annotation sits on the getter, marking message as a string resource id, which
     * the host resolves with getString.
     */
    @get:StringRes
    val message: Int
}

/**
 * The snackbar host of a screen's [messages]: each event shows its message once, drawn by
 * [snackbar]; [onDismissed] when it goes without its action.
 */
fun <T : SnackbarMessage> createSnackbarHost(
    messages: StateFlow<Event<T>?>,
    onDismissed: () -> Unit,
    snackbar: @Composable (SnackbarData) -> Unit,
): @Composable (SnackbarHostState) -> Unit = { hostState ->
    val context = LocalContext.current
    LaunchedEffect(hostState, messages) {
        // Collection restarts when the host state or the flow changes. A null value is skipped,
        // and so is an event whose consume() returns null.
        messages.collect { event ->
            val shown = event?.consume() ?: return@collect
            // showSnackbar suspends until the snackbar goes, so events are handled one at a time.
            // A StateFlow keeps only its latest value, so values set while a snackbar is showing
            // may never be collected. onDismissed runs only for a Dismissed result, not when the
            // action is taken.
            if (hostState.showSnackbar(context.getString(shown.message)) == SnackbarResult.Dismissed) onDismissed()
        }
    }
    SnackbarHost(hostState, snackbar = snackbar)
}
