/*
 * Adapts ContractListLazyColumn to content that receives the contracts overview as a parameter,
 * with every other argument captured at construction.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composer
import contracts.Contract
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.overview.ContractsOverviewModel
import app.renewal.model.RenewalOption

internal class ContractListScreenContent(
    private val selectedContract: RenewalOption?,
    private val productType: ProductType,
    private val onDownloadContractClick: (Contract) -> Unit,
    private val onDynamicTariffClicked: () -> Unit,
    private val onContractsAndTermsClicked: () -> Unit,
    private val onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    private val onClickCancelContract: () -> Unit,
    private val onViewContractCardClicked: () -> Unit,
    private val onContractSelected: (RenewalOption) -> Unit
) : (ContractsOverviewModel, Composer, Int) -> Unit {
    /**
     * The incoming changed value is not forwarded, and the call always passes the constant 72.
     * onContractSelected fills the argument slot where ContractListScreenComposable passes
     * onOpenOfferClick, so in both classes it serves as the offer callback.
     */
    override fun invoke(contractsOverview: ContractsOverviewModel, composer: Composer, changed: Int) {
        ContractListLazyColumn(
            contractsOverview,
            selectedContract,
            productType,
            onDownloadContractClick,
            onDynamicTariffClicked,
            onContractsAndTermsClicked,
            onClickAllInOnePromotionCard,
            onClickCancelContract,
            onViewContractCardClicked,
            onContractSelected,
            composer,
            72
        )
    }
}
