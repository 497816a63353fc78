/*
 * Maps a contract comparison state onto the scaffold's contract state, like ContractListContent
 * but with no close callback or screen event flow.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import app.renewal.model.RenewalOption
import state.ComparisonState

@Composable
@Suppress("LongParameterList")
internal fun CollectContractListState(
    contractsState: ComparisonState<List<ProductOverview>>,
    promotionState: RenewalOption?,
    productType: ProductType,
    onRetryClick: () -> Unit,
    onDownloadContractClick: (ProductPriceOverview) -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickAllInOnePromotionCard: (PromoCard) -> Unit,
    onClickCancelContract: () -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onOpenOfferClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading and Error map to their scaffold counterparts, and a success keeps only the first
    // overview.
    val contractState =
        when (contractsState) {
            Loading -> Loading
            Error -> Error
            is Success -> {
                // checkNotNull throws IllegalStateException when a success carries null data, so
                // the screen fails rather than showing no contract.
                val options = checkNotNull(contractsState.data)
                // An empty list makes firstOrNull return null, so the elvis gives
                // NoActiveContract. With two overviews, only the first is shown.
                options
                    .firstOrNull()
                    ?.let(::Success) ?: NoActiveContract
            }
        }
    ContractListScaffold(
        productType = productType,
        contractState = contractState,
        promotionState = promotionState,
        onRetryClicked = onRetryClick,
        onDownloadContractClicked = onDownloadContractClick,
        onContractsAndTermsClicked = onContractsAndTermsClicked,
        onClickAllInOnePromotionCard = onClickAllInOnePromotionCard,
        onClickCancelContract = onClickCancelContract,
        onDynamicTariffClicked = onDynamicTariffClicked,
        onViewContractCardClicked = onViewContractCardClicked,
        onOpenOfferClick = onOpenOfferClick,
        modifier = modifier,
    )
}
