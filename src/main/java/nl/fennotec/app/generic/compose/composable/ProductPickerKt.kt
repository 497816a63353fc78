/*
 * Renders a tappable product picker for one ProductType and opens a picker dialog when the view
 * model asks for it. ProductPicker gets a view model from Koin and collects its UI model and its
 * actions. It passes the model to ProductPickerButton, which lays out an optional label and pushes
 * ProductPickerContent to the end of the row. ProductPickerContent can wrap ProductPickerRow in a
 * fixed-height box, and the row draws the icon, the text and, when clickable, a picker arrow. Taps
 * go to the view model, which sends OpenProductPicker back through actionFlow to show the dialog.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.picker.ProductPickerDialogFragment
import nl.fennotec.app.presentation.product.ProductPickerAction
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.Dimensions

/**
 * Clickability does not come from selected. It comes from model.enabled, which ProductPickerRow
 * receives as its selected argument. Here, selected only decides whether ProductPickerContent adds
 * the fixed-height wrapper.
 */
@Composable
fun ProductPickerButton(
    model: ProductPickerButtonUIModel,
    selected: Boolean,
    label: String?,
    onClickPicker: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        label?.let {
            OnyxText(label)
        }
        // The weighted spacer takes all remaining width, so the picker sits at the right end of
        // the row. The spacer stays even when label is null.
        Spacer(modifier = Modifier.weight(1f))
        ProductPickerContent(
            text = model.text,
            enabled = model.enabled,
            onClick = onClickPicker,
            icon = model.icon,
            visible = selected,
        )
    }
}

/**
 * The view model key is productType.name, so each product type gets its own instance within one
 * ViewModelStore, and two pickers for the same type share one instance. visible only reaches that
 * view model as a construction parameter. enabled ends up choosing the fixed-height wrapper in
 * ProductPickerContent.
 */
@Composable
fun ProductPicker(
    productType: ProductType,
    visible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: ProductPickerButtonViewModel = koinViewModel(key = productType.name) { parametersOf(productType, visible) },
    label: String? = null,
    enabled: Boolean = false,
) {
    val context = LocalContext.current as AppCompatActivity
    val viewState by viewModel.products.collectAsState()

    viewModel.actionFlow.retrieveAsEffect { action ->
        when (action) {
            is ProductPickerAction.OpenProductPicker -> {
                // The dialog reads the product type from its arguments under the "productType"
                // key. It is shown with its class's simple name as the fragment tag.
                val dialog = ProductPickerDialogFragment().apply {
                    arguments = bundleOf(
                        "productType" to action.productType,
                    )
                }
                dialog.show(context.supportFragmentManager, ProductPickerDialogFragment::class.java.simpleName)
            }
        }
    }

    // Nothing is drawn until products holds a non-null model.
    viewState?.let { model ->
        ProductPickerButton(
            model = model,
            selected = enabled,
            label = label,
            onClickPicker = viewModel::onClickProductPickerButton,
            modifier = modifier,
        )
    }
}

@Composable
fun ProductPickerContent(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: ProductPickerButtonUIModel.Icon?,
    modifier: Modifier = Modifier,
    visible: Boolean = false
) {
    // When visible is true the caller's modifier goes on the Box, and otherwise on the row. Either
    // way it applies to the outermost element.
    if (visible) {
        // Fixed height, with the row centered and allowed to overflow it
        Box(
            modifier = modifier
                .height(Dimensions.giant)
                .wrapContentSize(Alignment.Center, unbounded = true)
        ) {
            ProductPickerRow(text, enabled, onClick, icon)
        }
    } else {
        ProductPickerRow(text, enabled, onClick, icon, modifier)
    }
}

@Composable
fun ProductPickerRow(text: String, selected: Boolean, onClick: () -> Unit, icon: ProductPickerButtonUIModel.Icon?, modifier: Modifier = Modifier) {
    // clip comes before clickable, so the ripple stays inside the rounded corners. padding comes
    // after clickable, so the touch area includes the padding. When selected is false, taps are
    // ignored and no ripple shows.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimensions.cornerRadius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = selected,
                onClick = onClick
            )
            .padding(horizontal = Dimensions.paddingSmall, vertical = Dimensions.paddingExtraSmall),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon draws no image. Otherwise each Icon value maps to its own drawable, tinted
        // onyx.
        icon?.let {
            Image(
                painter = painterResource(
                    when (icon) {
                        ProductPickerButtonUIModel.Icon.Gas -> R.drawable.ic_gas
                        ProductPickerButtonUIModel.Icon.Electricity -> R.drawable.ic_electricity
                    }
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.onyx))
            )
        }
        // A clickable row shows alt-style text with end padding, followed by the picker arrow,
        // whose Color.Unspecified tint keeps the drawable's own colours. A non-clickable row shows
        // plain body text and no arrow.
        if (selected) {
            OnyxAltText(
                text = text,
                modifier = Modifier.padding(end = Dimensions.paddingSmall),
                color = colorResource(id = R.color.onyx)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_product_picker),
                contentDescription = null,
                tint = Color.Unspecified
            )
        } else {
            BodyText(text, color = colorResource(id = R.color.onyx))
        }
    }
}

/** The dashboards' header form: the picker for [productType] labelled with [price], enabled when [isActive]. */
@Composable
fun ProductPicker(
    productType: ProductType,
    imageOffset: Boolean,
    price: String,
    isActive: Boolean,
    modifier: Modifier = Modifier,
) = ProductPicker(productType = productType, visible = imageOffset, modifier = modifier, label = price, enabled = isActive)
