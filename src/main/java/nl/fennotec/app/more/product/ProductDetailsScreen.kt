/*
 * Shows a read-only view of one customer product: its type, address, IBAN and, when known, a
 * collection date. ProductDetailsScreen gets a view model from Koin, using the product type as the
 * parameter, and collects three flows from it. It passes the values down through
 * ProductDetailsScreenContent, where StateContent renders according to the UiState and only draws
 * the form inside its content slot. Each click (move, edit IBAN, retry, close) goes back to the
 * view model as a method reference. The view model's one-off events go to a listener built from
 * the hosting activity, and its deeplink events feed the snackbar host.
 */
package nl.fennotec.app.more.product

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.product.ProductDetailsUiModel as ProductDetailsFormState
import app.product.screen.ProductScreenActions as ProductDetailsEventsListener
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ActionButton
import nl.fennotec.app.generic.compose.composable.LabeledTextField
import nl.fennotec.app.generic.compose.composable.LinkText
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.SectionTitle
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.stateEventSnackbarHost
import nl.fennotec.app.generic.compose.extension.EventsDispatcher
import nl.fennotec.app.generic.compose.extension.margin
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import screen.ScreenContainer
import theme.Dimensions
import uistate.UiState

/**
 * Renders every field as read-only text from formState. The only interactions are the move button
 * and the edit IBAN link, both passed in as callbacks. A null formState returns before anything is
 * composed, so the area stays empty even when StateContent lets content show.
 */
@Composable
fun ProductDetailsForm(
    formState: ProductDetailsFormState?,
    productType: ProductType,
    onMoveClick: () -> Unit,
    onEditIbanClick: () -> Unit
) {
    // Nothing is shown until the product details are known
    if (formState == null) return

    // Padding comes after verticalScroll, so the vertical spacing sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Dimensions.spacingLarge)
    ) {
        // The type comes from the productType parameter, not from formState, and the picker is
        // fixed with readOnly so it cannot be changed here.
        ProductPicker(
            productType,
            false,
            Modifier.padding(
                start = Dimensions.spacingLarge,
                top = Dimensions.spacingLarge,
                end = Dimensions.spacingSmall,
                bottom = Dimensions.spacingSmall
            ),
            readOnly = true
        )
        // Each field has weight(1f), so zip code and house number split the row width equally.
        Row(modifier = Modifier.padding(horizontal = Dimensions.spacingLarge)) {
            // Zip code and house number are read through .value, while street and city are used
            // directly as strings.
            LabeledTextField(
                value = TextFieldValue(text = formState.address.zipCode.value),
                label = stringResource(R.string.product_details_zip_code_hint),
                modifier = Modifier.weight(1f),
                readOnly = true
            )
            LabeledTextField(
                value = TextFieldValue(text = formState.address.houseNumber.value),
                label = stringResource(R.string.product_details_house_number_hint),
                modifier = Modifier.weight(1f),
                readOnly = true
            )
        }
        LabeledTextField(
            value = TextFieldValue(text = formState.address.street),
            label = stringResource(R.string.product_details_street_name_hint),
            modifier = Modifier.padding(horizontal = Dimensions.spacingLarge),
            readOnly = true
        )
        LabeledTextField(
            value = TextFieldValue(text = formState.address.city),
            label = stringResource(R.string.product_details_city_hint),
            modifier = Modifier.padding(horizontal = Dimensions.spacingLarge),
            readOnly = true
        )
        // The click goes straight to onMoveClick, and the external-link icon is the only hint here
        // of what follows.
        ActionButton(
            text = stringResource(R.string.product_details_move_button),
            modifier = Modifier.margin(top = Dimensions.spacingMedium),
            icon = painterResource(R.drawable.ic_external_link),
            onClick = onMoveClick
        )
        // The margin extension is chained twice, top then bottom, before the horizontal padding is
        // applied.
        SectionTitle(
            stringResource(R.string.product_details_iban_title),
            Modifier
                .margin(top = Dimensions.spacingLarge)
                .margin(bottom = Dimensions.spacingSmall)
                .padding(horizontal = Dimensions.spacingLarge)
        )
        // The end inset is only extra-small because the edit link adds its own spacingMedium
        // padding inside its clickable area.
        Row(
            modifier = Modifier.padding(start = Dimensions.spacingLarge, end = Dimensions.spacingExtraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabeledTextField(
                value = TextFieldValue(text = formState.iban),
                label = stringResource(R.string.product_details_iban_hint),
                modifier = Modifier.weight(1f),
                readOnly = true
            )
            // clip comes before clickable so the touch ripple follows the rounded corners. The
            // padding comes after clickable, so the padded area also counts as touch target.
            LinkText(
                stringResource(R.string.product_details_edit_iban_button),
                Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(Dimensions.cornerRadius))
                    .clickable(onClick = onEditIbanClick)
                    .padding(Dimensions.spacingMedium)
            )
        }
        // The collection date is only known for some products
        formState.collectionDay?.let { day ->
            LabeledTextField(
                value = TextFieldValue(text = stringResource(R.string.collection_date, day)),
                label = stringResource(R.string.product_details_collection_date_hint),
                modifier = Modifier.padding(horizontal = Dimensions.spacingLarge),
                readOnly = true
            )
        }
    }
}

/**
 * The caller's modifier, such as the Scaffold inset, goes to StateContent, while ScreenContainer
 * always fills the available size.
 */
@Composable
fun ProductDetailsScreenContent(
    state: UiState,
    formState: ProductDetailsFormState?,
    productType: ProductType,
    onRetryClick: () -> Unit,
    onMoveClick: () -> Unit,
    onEditIbanClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenContainer(true, Modifier.fillMaxSize()) {
        StateContent(
            state,
            modifier
                .fillMaxSize()
                .background(colorResource(R.color.cultured)),
            onRetryClick = onRetryClick
        ) {
            // The form is composed only through StateContent's content lambda, so what shows
            // depends on the UiState.
            ProductDetailsForm(formState, productType, onMoveClick, onEditIbanClick)
        }
    }
}

/**
 * By default the view model is resolved through Koin with productTypeArgument as its parameter.
 * The toolbar and picker then show the value of productTypeFlow rather than the argument directly.
 */
@Composable
fun ProductDetailsScreen(
    productTypeArgument: ProductType,
    vm: ProductDetailsViewModel = koinViewModel(parameters = { parametersOf(productTypeArgument) })
) {
    // Each flow is collected as Compose state, so any new emission recomposes the parts that read
    // it.
    val uiState by vm.detailsUiState.collectAsState()
    val deferredDetails by vm.deferredDetails.collectAsState()
    val productType by vm.productTypeFlow.collectAsState()

    val backgroundColor = colorResource(R.color.cultured)
    val openingText = stringResource(R.string.deeplink_opening_text)
    val openingFailedText = stringResource(R.string.deeplink_opening_failed_text)
    // The two texts are resolved here because stringResource can only be called during
    // composition. They are given to the snackbar host along with the deeplink events.
    val snackbarHost = stateEventSnackbarHost(vm.deeplinkEvents, openingText, openingFailedText)

    // The Scaffold's content padding, it, is passed on as the content modifier so the form is laid
    // out below the top bar.
    Scaffold(
        topBar = { ProductTypeTitle(productType, vm::onCloseClick) },
        snackbarHost = snackbarHost,
        backgroundColor = backgroundColor
    ) {
        ProductDetailsScreenContent(
            uiState,
            deferredDetails,
            productType,
            vm::onRetryClick,
            vm::onMoveClick,
            vm::onEditIbanClick,
            Modifier.padding(it)
        )
    }

    // The screen must be hosted directly in an AppCompatActivity; any other LocalContext makes
    // this cast throw.
    val activity = LocalContext.current as AppCompatActivity
    // Keyed on the activity, the listener is built once and rebuilt only if a different activity
    // instance hosts the screen.
    val eventsListener = remember(activity) { ProductDetailsEventsListener(activity) }
    // The view model's event stream and this listener are handed to EventsDispatcher together.
    EventsDispatcher(vm.events, eventsListener)
}

/**
 * Maps Energy, AllInOne and Mobile to their string resources. Any other ProductType gets an empty
 * title, but the close action stays wired.
 */
@Composable
fun ProductTypeTitle(
    productType: ProductType,
    onCloseClick: () -> Unit
) {
    Toolbar(
        title = when(productType) {
            ProductType.Energy -> stringResource(R.string.customer_information_products_energy)
            ProductType.AllInOne -> stringResource(R.string.customer_information_products_all_in_on)
            ProductType.Mobile -> stringResource(R.string.customer_information_products_mobile)
            else -> ""
        },
        onCloseClick = onCloseClick
    )
}
