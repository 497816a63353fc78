/*
 * Renders the invoice list screen for one product type in Compose. InvoiceListScreen gets the view
 * model from Koin, using the product type as its parameter, draws InvoiceListScaffold and hands
 * the view model's navigation events to a navigator built from the NavController and the current
 * activity. The scaffold collects the view model's invoice state and product type flows, puts a
 * titled toolbar on top and places InvoiceListSection in the body. That section leaves loading,
 * error and retry handling to TypedStateContent and shows LazyInvoiceList once content arrives.
 * User actions go back to the view model as method references.
 */
package nl.fennotec.app.more.invoice

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.AllInOneInvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.EnergyInvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.MobileInvoicesOverviewUiModel
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.flowSnackbarHostDefault
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import renleria.RenleRiaScreen
import compose.Dimens
import viewstate.ViewState

/**
 * The modifier passed in, which carries the scaffold's content padding, is applied to
 * TypedStateContent, while the outer RenleRiaScreen always fills the whole area.
 */
@Composable
private fun InvoiceListSection(
    uiState: ViewState<InvoicesOverviewUiModel, Unit>,
    productType: ProductType,
    onRetry: () -> Unit,
    onInvoiceClick: (InvoiceUiModel) -> Unit,
    modifier: Modifier = Modifier,
    onDeeplinkClick: () -> Unit,
) {
    RenleRiaScreen(
        true,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The value given to the content lambda goes straight to LazyInvoiceList, which draws
        // nothing if that value or its invoices are null.
        TypedStateContent(
            uiState,
            modifier = modifier.fillMaxSize().background(colorResource(R.color.cultured)),
            onRetry = onRetry,
        ) {
            LazyInvoiceList(
                modifier = Modifier,
                uiState = it,
                productType = productType,
                onDownloadInvoiceClick = onInvoiceClick,
                onDeeplinkClick = onDeeplinkClick,
            )
        }
    }
}

@Composable
fun InvoiceListScaffold(viewModel: InvoiceListViewModel) {
    // collectAsState makes the scaffold recompose whenever either view model flow emits a new
    // value.
    val uiState = viewModel.invoiceListStateResult.collectAsState()
    val productTypeState = viewModel.productTypeState.collectAsState()
    val backgroundColor = colorResource(R.color.cultured)
    // The snackbar host is fed by the view model's screenState flow and draws each snackbar
    // through InvoiceListSnackbarHost.
    val snackbarHost = flowSnackbarHostDefault(viewModel.screenState, snackbarLoadingState()) { InvoiceListSnackbarHost(it) }
    Scaffold(
        topBar = { ProductTypeHeader(productTypeState.value, viewModel::onBackClick) },
        snackbarHost = snackbarHost,
        backgroundColor = backgroundColor,
        content = {
            InvoiceListSection(
                modifier = Modifier.padding(it),
                productType = productTypeState.value,
                uiState = uiState.value,
                onRetry = viewModel::fetchInvoices,
                onInvoiceClick = viewModel::onDownloadInvoiceClicked,
                onDeeplinkClick = viewModel::openDeeplink,
            )
        },
    )
}

@Composable
fun InvoiceListScreen(
    navController: NavController,
    productTypeArg: ProductType,
    viewModel: InvoiceListViewModel = koinViewModel(parameters = { parametersOf(productTypeArg) }),
) {
    // The cast throws a ClassCastException if the composition is not hosted in an
    // AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    InvoiceListScaffold(viewModel)
    // Keying remember on both the controller and the activity builds a new navigator only when one
    // of them changes, not on every recomposition.
    val navigator = remember(navController, activity) { InvoiceNavigatorImpl(navController, activity) }
    viewModel.navigationEventsView.consumeAsLaunchedEffect(navigator)
}

@Composable
internal fun ProductTypeHeader(
    productType: ProductType,
    onBackClick: () -> Unit,
) {
    // Any product type other than these three gets an empty toolbar title.
    val title =
        when (productType) {
            ProductType.Energy -> stringResource(R.string.invoice_products_energy)
            ProductType.AllInOne -> stringResource(R.string.invoice_products_all_in_one)
            ProductType.Mobile -> stringResource(R.string.invoice_products_mobile)
            else -> ""
        }

    Toolbar(
        text = title,
        onBackClick = onBackClick,
    )
}

@Composable
internal fun LazyInvoiceList(
    modifier: Modifier,
    uiState: InvoicesOverviewUiModel?,
    productType: ProductType,
    onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
    onDeeplinkClick: () -> Unit,
) {
    // Nothing is shown until the invoices are available
    if (uiState?.invoices == null) return

    // The first item is always the product picker, shown but disabled, so it only displays the
    // current product type.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        item {
            ProductPicker(
                productType = productType,
                visible = true,
                enabled = false,
                modifier =
                Modifier.padding(
                    start = Dimens.start,
                    top = Dimens.top,
                    end = Dimens.end,
                ),
            )
        }

        // The early return above already rules out a null value here. Energy and mobile overviews
        // share the same regular section.
        when (val state = checkNotNull(uiState)) {
            is EnergyInvoicesOverviewUiModel,
            is MobileInvoicesOverviewUiModel,
            -> {
                regularSection(state, onDownloadInvoiceClick)
            }

            is AllInOneInvoicesOverviewUiModel -> {
                // For all-in-one, the costs and info sections appear only when costsDetails is
                // non-null, and the invoice section appears only when the list is non-empty. For
                // example, null costs with an empty invoice list leaves only the picker.
                state.costsDetails?.let { costsDetails ->
                    item { InvoiceCostsSection(costsDetails) }
                    item { InvoicesInfoSection(onDeeplinkClick) }
                }
                state.invoices?.takeIf { it.isNotEmpty() }?.let { invoices ->
                    item { InvoiceSection(invoices, onDownloadInvoiceClick) }
                }
            }
        }
    }
}
