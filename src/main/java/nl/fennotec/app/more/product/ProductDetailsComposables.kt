/*
 * Adapts shared composables to the parameter names the product details screen calls, forwarding
 * every argument unchanged except readOnly, which reaches ProductPicker as its negation, and
 * margin, which is plain bottom padding. The AddressUiModel extensions unwrap address with
 * checkNotNull, so any of them throws IllegalStateException when address is null rather than
 * showing a blank field; each reads the address anew on every call.
 */
package nl.fennotec.app.more.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import app.address.AddressUiModel
import app.product.ui.HouseNumberUIModel
import app.product.ui.ZipCodeUIModel
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import uistate.UiState

// The shared composables and models under the names and parameters that the product details
// screen calls.

/** The screen's title bar with a close button. */
@Composable
internal fun Toolbar(title: String, onCloseClick: () -> Unit) = Toolbar(title = title, onActionClicked = onCloseClick)

/** [StateContent] with a retry after an error. */
@Composable
internal fun StateContent(state: UiState, modifier: Modifier, onRetryClick: () -> Unit, content: @Composable () -> Unit) =
    StateContent(state = state, modifier = modifier, onRetry = onRetryClick, content = content)

/** The product picker, only showing the product when [readOnly]. */
@Composable
internal fun ProductPicker(productType: ProductType, visible: Boolean, modifier: Modifier, readOnly: Boolean) =
    ProductPicker(productType = productType, visible = visible, modifier = modifier, enabled = !readOnly)

/** A button row that leads out of the screen: [text] with [icon] after it. */
@Composable
internal fun ActionButton(text: String, modifier: Modifier, icon: Painter, onClick: () -> Unit) =
    ArrowTextRow(text = text, modifier = modifier, endIcon = icon, onClick = onClick)

/** Space below. */
internal fun Modifier.margin(bottom: Dp): Modifier = padding(bottom = bottom)

// The address's parts as the form shows them; a product always has its address.
internal val AddressUiModel.zipCode get() = ZipCodeUIModel(checkNotNull(address).zipCode)
/**
 * The house number and its extension go into one HouseNumberUIModel, so the form gets them as a
 * pair.
 */
internal val AddressUiModel.houseNumber get() = checkNotNull(address).let { HouseNumberUIModel(it.houseNumber, it.houseNumberExtension) }
/**
 * Street and city come through as the address's plain values, without a UI model around them.
 */
internal val AddressUiModel.street get() = checkNotNull(address).streetName
internal val AddressUiModel.city get() = checkNotNull(address).city
