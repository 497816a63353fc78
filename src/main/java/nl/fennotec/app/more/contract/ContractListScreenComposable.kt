/*
 * Holds every argument of one ContractListLazyColumn call, so the same call can be made again with
 * identical values whenever it is invoked with a composer. The incoming force value is ignored;
 * only the stored changed flags are used.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import contracts.Contract
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.overview.ContractsOverviewModel
import app.renewal.model.RenewalOption

internal class ContractListScreenComposable(
    private val contractsOverview: ContractsOverviewModel,
    private val selectedContract: RenewalOption?,
    private val productType: ProductType,
    private val onDownloadContractClick: (Contract) -> Unit,
    private val onDynamicTariffClicked: () -> Unit,
    private val onContractsAndTermsClicked: () -> Unit,
    private val onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    private val onClickCancelContract: () -> Unit,
    private val onViewContractCardClicked: () -> Unit,
    private val onOpenOfferClick: (RenewalOption) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The expression changed or 1 sets bit 0 before the flags go through a_2.o; for example, a
        // stored changed of 8 becomes 9, and a stored 9 stays 9.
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
            onOpenOfferClick,
            composer,
            a_2.o(changed or 1)
        )
    }
}
