/*
 * Connects ContractListViewModel to the stateless contract list UI by observing its state and
 * passing each field down, with view model methods as the click handlers.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import nl.fennotec.app.presentation.more.contract.ContractListViewModel

@Composable
internal fun ContractListScreen(
    viewModel: ContractListViewModel,
    onClose: () -> Unit,
) {
    // The by delegate recomposes this function whenever the collected state changes, so the
    // content gets the current contracts, promotion and product type.
    val uiState by viewModel.collectAsState()
    // Only closing is left to the caller; screenState is read from the view model directly, not
    // from uiState.
    ContractListContent(
        contractsState = uiState.contractsState,
        promotionState = uiState.promotionState,
        productType = uiState.productType,
        screenState = viewModel.screenState,
        onCloseClicked = onClose,
        onRetryClicked = viewModel::onRetryClicked,
        onDownloadContractClicked = viewModel::onDownloadContractClicked,
        onClickAllInOnePromotionCard = viewModel::onClickAllInOnePromotionCard,
        onContractsAndTermsClicked = viewModel::onContractsAndTermsClicked,
        onClickCancelContract = viewModel::onClickCancelContract,
        onViewContractCardClicked = viewModel::onViewContractCardClicked,
        onDynamicTariffClicked = viewModel::onDynamicTariffClicked,
        onOpenOfferClick = viewModel::onOpenOfferClick,
    )
}
