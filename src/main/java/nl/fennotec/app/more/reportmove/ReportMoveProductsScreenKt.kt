/*
 * Renders a Compose screen that lists the user's products so one can be picked to report a move.
 * The entry composable collects the view model's UI state and product list, places them in a
 * Scaffold with a toolbar and a deeplink snackbar, and sends close, retry and move clicks back to
 * the view model. The content delegates to the UiState's StateContent and passes the product list
 * as its content lambda. Each row picks its label and icon from the product type, and navigation
 * events from the model are handled by a ReportMoveNavigator.
 */
package nl.fennotec.app.more.reportmove

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import screen.ScreenContainer as ContentContainer
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.more.reportmove.ReportMoveProductItemContent
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.deeplinkSnackbarHost
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel
import app.product.ui.ProductIdentifierUIModel
import org.koin.androidx.compose.koinViewModel
import productlist.ProductList
import uistate.UiState

@Composable
internal fun ReportMoveProductsScreen(
  navController: NavController,
  model: ReportMoveProductsViewModel = koinViewModel(),
) {
  // Both flows are collected separately, so a new product list recomposes the rows even when the
  // UI state does not change.
  val uiState = model.uiState.collectAsState()
  val products = model.products.collectAsState()

  val background = colorResource(R.color.cultured)
  val openingText = stringResource(R.string.deeplink_opening_text)
  // These strings are resolved here because the snackbar host takes plain text, not resource ids.
  val openingFailedText = stringResource(R.string.deeplink_opening_failed_text)

  // The content slot gets the Scaffold's inner padding as it, and passes it down so the list does
  // not sit under the top bar.
  Scaffold(
    topBar = {
      TopBar(
        onCloseClick = model::onCloseClicked,
      )
    },
    snackbarHost = deeplinkSnackbarHost(model.deeplinkState, openingText, openingFailedText),
    backgroundColor = background,
    content = {
      ReportMoveProductsContent(
        state = uiState.value,
        products = products.value,
        onRetryClick = model::onRetryClicked,
        onMoveClick = model::onMoveClicked,
        modifier = Modifier.padding(it),
      )
    },
  )

  // The navigator is bound to the hosting activity and is only recreated when it or the controller changes.
  val context = LocalContext.current as AppCompatActivity
  val navigator = remember(context, navController) { ReportMoveNavigator(context, navController) }
  // Events are consumed in a launched effect tied to this navigator, so a recreated navigator
  // restarts collection.
  model.events.consumeAsLaunchedEffect(
    navigator = navigator,
  )
}

@Composable
private fun ReportMoveProductsContent(
  state: UiState,
  products: ProductList,
  onRetryClick: () -> Unit,
  onMoveClick: (ProductIdentifierUIModel) -> Unit,
  modifier: Modifier = Modifier,
) {
  ContentContainer(true, Modifier.fillMaxSize()) {
    state.StateContent(
      modifier = modifier.fillMaxSize().background(colorResource(R.color.cultured)),
      onRetryClick = onRetryClick,
    ) {
      NormalStateContent(
        products = products,
        onMoveClicked = onMoveClick,
      )
    }
  }
}

@Composable
private fun NormalStateContent(
  products: ProductList,
  onMoveClicked: (ProductIdentifierUIModel) -> Unit,
) {
  Column(
    modifier = Modifier,
  ) {
    BodyText(
      text = stringResource(R.string.report_move_body),
      modifier =
        Modifier
          .padding(horizontal = Dimens.contentPadding)
          .padding(top = Dimens.sectionSpacing),
    )
    // A weight of 1f gives the list the height left below the body text, so long lists scroll
    // inside it instead of pushing past the screen.
    LazyColumn(
      modifier =
        Modifier
          .weight(1f)
          .padding(top = Dimens.contentPadding, bottom = Dimens.sectionSpacing),
    ) {
      // No key is given, so rows are identified by their position in the list.
      items(products) {
        Column {
          ProductItem(
            productIdentifier = it,
            onMoveClick = { onMoveClicked(it) },
          )
        }
      }
    }
  }
}

@Composable
private fun ProductItem(
  productIdentifier: ProductIdentifierUIModel,
  onMoveClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The when has no else branch, so a new ProductType value fails to compile until it gets a
  // string here and an icon below. The product's text fills the placeholder, for example an
  // address in the energy string.
  val addressText =
    stringResource(
      when (productIdentifier.productType) {
        ProductType.Energy -> R.string.report_move_energy_address
        ProductType.AllInOne -> R.string.report_move_all_in_one_address
        ProductType.Mobile -> R.string.report_move_mobile_subscription
      },
      productIdentifier.text,
    )
  val icon =
    painterResource(
      when (productIdentifier.productType) {
        ProductType.Energy -> R.drawable.ic_energy
        ProductType.AllInOne -> R.drawable.ic_internet_and_tv
        ProductType.Mobile -> R.drawable.ic_mobile
      },
    )
  // Every row gets the same external-link trailing icon, whatever its product type.
  ReportMoveProductItemContent(
    text = addressText,
    icon = icon,
    trailingIcon = painterResource(R.drawable.ic_external_link),
    onClick = onMoveClick,
    modifier =
      modifier
        .padding(top = Dimens.contentPadding),
  )
}

@Composable
private fun TopBar(onCloseClick: () -> Unit) {
  val title = stringResource(R.string.report_move_screen_title)
  // Closing goes straight to the view model, which decides what happens next.
  Toolbar(
    title = title,
    onClose = onCloseClick,
  )
}
