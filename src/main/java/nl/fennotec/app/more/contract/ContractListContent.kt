/*
 * Turns a loading, error or success comparison state of product overviews into exactly one
 * ContractListScaffold call. Every branch passes the callbacks, the promotion, the product type,
 * the screen event flow and the modifier through unchanged. Only the contractState argument
 * differs, so this function alone decides which contract state the scaffold shows. A success with
 * an empty list is shown as no active contract, not as an error.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.event.EventChannelFlow
import nl.fennotec.app.domain.product.ProductType
import app.renewal.model.RenewalOption
import state.ComparisonState

/**
 * fold picks the branch. Loading passes Loading. Error passes Error and ignores the error value.
 * Success wraps only the first ProductOverview of the list. For example, a success holding three
 * overviews shows the first and drops the other two. A success holding an empty list makes
 * firstOrNull return null, so the elvis falls through to NoActiveContract. The expression body
 * returns whatever fold returns. A new scaffold parameter has to be added to all four calls here.
 * ContractListScreen omits modifier, so the default Modifier reaches the scaffold.
 */
@Composable
internal fun ContractListContent(
    contractsState: ComparisonState<List<ProductOverview>>,
    promotionState: RenewalOption?,
    productType: ProductType,
    screenState: EventChannelFlow,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onDownloadContractClicked: (ProductPriceOverview) -> Unit,
    onClickAllInOnePromotionCard: (PromoCard) -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickCancelContract: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onOpenOfferClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) = contractsState.fold(
    onLoading = {
        ContractListScaffold(
            productType = productType,
            contractState = Loading,
            promotionState = promotionState,
            screenState = screenState,
            onCloseClicked = onCloseClicked,
            onRetryClicked = onRetryClicked,
            onDownloadContractClicked = onDownloadContractClicked,
            onClickAllInOnePromotionCard = onClickAllInOnePromotionCard,
            onContractsAndTermsClicked = onContractsAndTermsClicked,
            onClickCancelContract = onClickCancelContract,
            onViewContractCardClicked = onViewContractCardClicked,
            onDynamicTariffClicked = onDynamicTariffClicked,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
        )
    },
    onError = {
        ContractListScaffold(
            productType = productType,
            contractState = Error,
            promotionState = promotionState,
            screenState = screenState,
            onCloseClicked = onCloseClicked,
            onRetryClicked = onRetryClicked,
            onDownloadContractClicked = onDownloadContractClicked,
            onClickAllInOnePromotionCard = onClickAllInOnePromotionCard,
            onContractsAndTermsClicked = onContractsAndTermsClicked,
            onClickCancelContract = onClickCancelContract,
            onViewContractCardClicked = onViewContractCardClicked,
            onDynamicTariffClicked = onDynamicTariffClicked,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
        )
    },
    onSuccess = { data ->
        data.firstOrNull()?.let { productOverview ->
            ContractListScaffold(
                productType = productType,
                contractState = Success(productOverview),
                promotionState = promotionState,
                screenState = screenState,
                onCloseClicked = onCloseClicked,
                onRetryClicked = onRetryClicked,
                onDownloadContractClicked = onDownloadContractClicked,
                onClickAllInOnePromotionCard = onClickAllInOnePromotionCard,
                onContractsAndTermsClicked = onContractsAndTermsClicked,
                onClickCancelContract = onClickCancelContract,
                onViewContractCardClicked = onViewContractCardClicked,
                onDynamicTariffClicked = onDynamicTariffClicked,
                onOpenOfferClick = onOpenOfferClick,
                modifier = modifier,
            )
        } ?: ContractListScaffold(
            productType = productType,
            contractState = NoActiveContract,
            promotionState = promotionState,
            screenState = screenState,
            onCloseClicked = onCloseClicked,
            onRetryClicked = onRetryClicked,
            onDownloadContractClicked = onDownloadContractClicked,
            onClickAllInOnePromotionCard = onClickAllInOnePromotionCard,
            onContractsAndTermsClicked = onContractsAndTermsClicked,
            onClickCancelContract = onClickCancelContract,
            onViewContractCardClicked = onViewContractCardClicked,
            onDynamicTariffClicked = onDynamicTariffClicked,
            onOpenOfferClick = onOpenOfferClick,
            modifier = modifier,
        )
    },
)
