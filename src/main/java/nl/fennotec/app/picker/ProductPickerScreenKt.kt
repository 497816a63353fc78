/*
 * Shows a list of products the user can pick from, under a drag handle, and reports each pick back
 * to a view model. ProductPickerScreen collects the view model's item list as Compose state and
 * reacts to its events, calling onDismiss on a Close action. Content draws the drag handle, a
 * title chosen by ProductType and a lazy list of rows. Each row is a ProductPickerItem, which
 * turns the item's status into a label and a text color, and a ProductIconRow, which picks an
 * active or inactive drawable for each icon. Clicks go straight to the view model, and these
 * functions keep no state of their own beyond a remembered interaction source per row.
 */
package nl.fennotec.app.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import energy.EnergyState
import kotlinx.collections.immutable.ImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.SubtitleText
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.extension.addPadding
import nl.fennotec.app.presentation.picker.PickerAction
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import nl.fennotec.app.presentation.picker.model.PickerItemUIModel
import nl.fennotec.app.presentation.picker.model.ProductIconUIModel
import theme.Dimensions

/**
 * Stateless layout for the picker, so it can be driven by ProductPickerScreen or used with a fixed
 * list. The whole item is handed to onPickerItemClicked, not an index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    products: ImmutableList<PickerItemUIModel>,
    type: ProductType,
    onPickerItemClicked: (PickerItemUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Centered at the top of the column, above the title.
        BottomSheetDefaults.DragHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.lighter_gray)
        )

        // Because the when is used as an expression, it must cover every ProductType, so adding a
        // type fails to compile until a title is added here.
        val titleText = when (type) {
            ProductType.Energy -> stringResource(R.string.product_picker_energy_title)
            ProductType.AllInOne -> stringResource(R.string.product_picker_all_in_one_title)
            ProductType.Mobile -> stringResource(R.string.product_picker_mobile_title)
        }

        // Horizontal padding is set on both sides, and the top gets extra padding through
        // addPadding; the bottom gets none, so the list starts right under the title.
        TitleText(
            text = titleText,
            modifier = Modifier
                .padding(horizontal = Dimensions.paddingNormal)
                .addPadding(top = Dimensions.paddingNormal)
        )

        LazyColumn(
            modifier = Modifier.addPadding(bottom = Dimensions.paddingNormal)
        ) {
            // No key is given, so rows are tracked by position in the list. Each row remembers its
            // own MutableInteractionSource, which scopes its ripple to that row alone.
            items(products) { item ->
                ProductPickerItem(
                    item = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onPickerItemClicked(item) }
                        )
                )
            }
        }
    }
}

/**
 * Draws one picker row: title and status label on the left, product icons on the right, with the
 * background marking the selected item.
 */
@Composable
fun ProductPickerItem(
    item: PickerItemUIModel,
    modifier: Modifier = Modifier
) {
    // Selected rows get the cultured background and all others white, so at most the selected
    // items stand out.
    val containerColor = colorResource(
        when (item.isSelected) {
            true -> R.color.cultured
            false -> R.color.white
        }
    )

    // Each branch yields a Pair of the label text and a color resource id; the id is only resolved
    // through colorResource when the label is drawn. For example, an Energy item whose state is
    // Pending gives the energy pending string, formatted with that state's startDate, shown in
    // primary blue.
    val (itemState, itemStateTextColor) = when (item) {
        is PickerItemUIModel.AllInOne -> {
            when (item.status) {
                // Only this status puts the item's startDate into its label; the other All-in-One
                // statuses use fixed strings.
                AllInOneProduct.Status.NotActivated -> Pair(
                    first = stringResource(
                        R.string.product_picker_allinone_state_pending,
                        item.startDate
                    ),
                    second = R.color.primary_blue
                )

                AllInOneProduct.Status.Active -> Pair(
                    first = stringResource(R.string.product_picker_all_in_one_state_active),
                    second = R.color.primary_green
                )

                // Cancelled and Closed share the red color but keep separate strings.
                AllInOneProduct.Status.Cancelled -> Pair(
                    first = stringResource(R.string.product_picker_all_in_one_state_cancelled),
                    second = R.color.primary_notification_red
                )

                AllInOneProduct.Status.Closed -> Pair(
                    first = stringResource(R.string.product_picker_all_in_one_state_closed),
                    second = R.color.primary_notification_red
                )
            }
        }

        is PickerItemUIModel.Energy -> {
            // Binding the state to a local lets the Pending branch read startDate after the smart
            // cast.
            when (val state = item.state) {
                is EnergyState.Active -> Pair(
                    first = stringResource(R.string.product_picker_energy_state_active),
                    second = R.color.primary_green
                )

                is EnergyState.Pending -> Pair(
                    first = stringResource(
                        R.string.product_picker_energy_state_pending,
                        state.startDate
                    ),
                    second = R.color.primary_blue
                )
            }
        }

        is PickerItemUIModel.Mobile -> {
            // Only Active and Created are handled; the when must stay exhaustive over the status
            // type to compile.
            when (item.status) {
                MobileProduct.SubscriptionStatus.Active -> Pair(
                    first = stringResource(R.string.product_picker_mobile_active),
                    second = R.color.primary_green
                )

                MobileProduct.SubscriptionStatus.Created -> Pair(
                    first = stringResource(R.string.product_picker_mobile_created),
                    second = R.color.primary_blue
                )
            }
        }
    }

    Row(
        modifier = modifier
            .background(containerColor)
            .padding(Dimensions.paddingNormal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the text column take all width left over, which pushes the icon row to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            SubtitleText(
                text = item.title,
                color = colorResource(R.color.onyx)
            )

            BodyText(
                text = itemState,
                modifier = Modifier.addPadding(top = Dimensions.paddingExtraSmall),
                color = colorResource(itemStateTextColor)
            )
        }

        ProductIconRow(
            icons = item.productIcons
        )
    }
}

/**
 * Draws the item's product icons side by side with small, fixed spacing, in the order given by the
 * list.
 */
@Composable
fun ProductIconRow(
    icons: List<ProductIconUIModel>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each icon picks its drawable from two exhaustive lookups; for example, a Gas icon with
        // isActive false shows ic_gas_inactive. An empty list draws an empty row.
        icons.forEach { icon ->
            val iconRes = when (icon.isActive) {
                true -> when (icon) {
                    is ProductIconUIModel.Electricity -> R.drawable.ic_electricity_active
                    is ProductIconUIModel.Gas -> R.drawable.ic_gas_active
                    is ProductIconUIModel.Internet -> R.drawable.ic_internet_active
                    is ProductIconUIModel.Mobile -> R.drawable.ic_mobile_active
                    is ProductIconUIModel.Tv -> R.drawable.ic_tv_active
                    is ProductIconUIModel.Voip -> R.drawable.ic_voip_active
                }

                false -> when (icon) {
                    is ProductIconUIModel.Electricity -> R.drawable.ic_electricity_inactive
                    is ProductIconUIModel.Gas -> R.drawable.ic_gas_inactive
                    is ProductIconUIModel.Internet -> R.drawable.ic_internet_inactive
                    is ProductIconUIModel.Mobile -> R.drawable.ic_mobile_inactive
                    is ProductIconUIModel.Tv -> R.drawable.ic_tv_inactive
                    is ProductIconUIModel.Voip -> R.drawable.ic_voip_inactive
                }
            }

            // The content description is null, so accessibility services skip these icons; the
            // product status is carried by the label text instead.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        }
    }
}

/**
 * Links the view model to Content: it feeds in the current item list and routes the view model's
 * actions to the caller.
 */
@Composable
fun ProductPickerScreen(
    viewModel: ProductPickerViewModel,
    type: ProductType,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each new list emitted by items triggers a recomposition of Content with the new products.
    val products by viewModel.items.collectAsState()

    // Close is the only action handled; it hands dismissal to the caller through onDismiss rather
    // than closing anything here.
    viewModel.events.retrieveAsEffect { action ->
        when (action) {
            is PickerAction.Close -> {
                onDismiss()
            }
        }
    }

    // Passing the method reference sends every row click straight to the view model, which decides
    // what the pick changes.
    Content(
        products = products,
        type = type,
        onPickerItemClicked = viewModel::onPickerItemClicked,
        modifier = modifier
    )
}
