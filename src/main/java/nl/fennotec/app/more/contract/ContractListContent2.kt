/*
 * Fills the contracts lazy list with items chosen by the runtime type of the overview model. A
 * header item built from productType always comes first. Each overview type then adds its own
 * items in order, each wrapped in a composable lambda with its own key. Energy and mobile
 * overviews spread their content over several items, while the all-in-one and pending overviews
 * each add a single item that draws everything for that case. Callbacks are passed down unchanged
 * to the item classes and helpers.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import contracts.Contract
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.overview.ContractsOverviewModel
import app.overview.ContractsOverviewModel.AllInOneContractsOverviewUIModel
import app.overview.ContractsOverviewModel.EnergyContractsOverviewUIModel
import app.overview.ContractsOverviewModel.EnergyContractsPendingOverviewUIModel
import app.overview.ContractsOverviewModel.MobileContractsOverviewUIModel
import app.renewal.model.RenewalOption
import compose.Dimens

internal class ContractListContent2(
    private val contractsOverview: ContractsOverviewModel,
    private val selectedContract: RenewalOption?,
    private val onDownloadContractClick: (Contract) -> Unit,
    private val onContractsAndTermsClicked: () -> Unit,
    private val onDynamicTariffClicked: () -> Unit,
    private val onOpenOfferClick: (RenewalOption) -> Unit,
    private val onClickCancelContract: () -> Unit,
    private val onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    private val onViewContractCardClicked: () -> Unit,
    private val productType: ProductType
) : (LazyListScope) -> Unit {
    /**
     * Items are added with null keys and null content types, so the list tells them apart by
     * position only; changing the order here changes item identity.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Header shown for every kind of contracts overview
        lazyListScope.item(null, null, composableLambdaInstance(2076695119, true, ContractListHeaderItem(productType)))
        // A model of any type not matched below yields a list that holds only the header.
        when (contractsOverview) {
            is EnergyContractsOverviewUIModel -> {
                lazyListScope.item(
                    null,
                    null,
                    composableLambdaInstance(-1954972178, true, EnergyCurrentTariffItem(contractsOverview))
                )
                // The offer item is added only when a renewal option is selected. It sits between
                // the tariff item and the contracts-and-terms item, with spacing-sized top and
                // horizontal padding.
                if (selectedContract != null) {
                    val spacing = Dimens.spacing
                    addContractListItem(
                        lazyListScope,
                        selectedContract,
                        onOpenOfferClick,
                        padding(Modifier.padding(horizontal = spacing), top = spacing)
                    )
                }
                lazyListScope.item(
                    null,
                    null,
                    composableLambdaInstance(-1697028176, true, ContractsAndTermsItem(onContractsAndTermsClicked))
                )
                // Dynamic contracts get the dynamic tariff item, whose button state comes from
                // enableDynamicTariffButton. All other contract types get the tariff subtitle and,
                // when historicContracts is non-null, the downloadable contracts, so dynamic
                // contracts never list historic downloads here.
                if (contractsOverview.contractType == EnergyProduct.ContractType.Dynamic) {
                    lazyListScope.item(
                        null,
                        null,
                        composableLambdaInstance(
                            -557994901,
                            true,
                            DynamicTariffItem(onDynamicTariffClicked, contractsOverview.enableDynamicTariffButton)
                        )
                    )
                } else {
                    lazyListScope.item(
                        null,
                        null,
                        composableLambdaInstance(1761779413, true, EnergyTariffSubtitleItem(contractsOverview))
                    )
                    val historicContracts = contractsOverview.historicContracts
                    if (historicContracts != null) {
                        lazyListScope.downloadableItems(historicContracts, onDownloadContractClick)
                    }
                }
            }

            is MobileContractsOverviewUIModel -> {
                lazyListScope.item(null, null, composableLambdaInstance(1447747344, true, MobileContractsTitleItem()))
                val historicContracts = contractsOverview.historicContracts
                if (historicContracts != null) {
                    // An empty but non-null list shows the no-terms text instead of contract rows;
                    // a null list shows neither.
                    if (historicContracts.isEmpty()) {
                        lazyListScope.item(null, null, composableLambdaInstance(2110163001, true, NoTermsItem()))
                    } else {
                        lazyListScope.contractItems(historicContracts, onDownloadContractClick)
                    }
                    // For mobile, the offer item needs historicContracts to be non-null as well as
                    // a selected option. It uses sectionSpacing as its top padding instead of
                    // spacing.
                    if (selectedContract != null) {
                        addContractListItem(
                            lazyListScope,
                            selectedContract,
                            onOpenOfferClick,
                            padding(Modifier.padding(horizontal = Dimens.spacing), top = Dimens.sectionSpacing)
                        )
                    }
                }
            }

            is AllInOneContractsOverviewUIModel -> {
                // The all-in-one case is a single item. onOpenOfferClick becomes the
                // onContractSelected of CancelContractItem, and that class sets the order of the
                // cards.
                lazyListScope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        -113300377,
                        true,
                        CancelContractItem(
                            contractsOverview,
                            onClickAllInOnePromotionCard,
                            selectedContract,
                            onClickCancelContract,
                            onOpenOfferClick,
                            onDownloadContractClick
                        )
                    )
                )
            }

            is EnergyContractsPendingOverviewUIModel -> {
                // The pending case shows only the header and the pending card, whose tap calls
                // onViewContractCardClicked.
                lazyListScope.item(
                    null,
                    null,
                    composableLambdaInstance(396508586, true, PendingContractItem(onViewContractCardClicked))
                )
            }
        }
    }
}
