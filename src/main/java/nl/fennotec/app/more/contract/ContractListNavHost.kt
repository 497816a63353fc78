/*
 * Binds the contract list screen to navigation: closing it pops the back stack.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.contract.ContractListViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * By default Koin supplies the view model, built from the product type through
 * contractListParameters.
 */
@Composable
private fun ContentNavHost(
    navigator: NavController,
    productTypeArg: ProductType,
    viewModel: ContractListViewModel = koinViewModel(parameters = contractListParameters(productTypeArg)),
) = ContractListScreen(
    viewModel = viewModel,
    onClose = { navigator.popBackStack() },
)
