package app.overview

import app.data.BankItemList
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import contracts.Contract
import ui.text.UiText

/**
 * One model per contract kind; every case carries historicContracts, which may be null.
 */
sealed interface ContractsOverviewModel {
    /**
     * Only duration is required; the remaining display values, contract type and dynamic tariff
     * flag may all be null.
     */
    data class EnergyContractsOverviewUIModel(
        val historicContracts: BankItemList<Contract>?,
        val duration: UiText,
        val startDateTime: UiText?,
        val endDateTime: UiText?,
        val contractType: EnergyProduct.ContractType?,
        val incentivePaymentAmount: UiText?,
        val fixedElectricityTariff: UiText?,
        val fixedGasTariff: UiText?,
        val normalElectricityReturnTariff: UiText?,
        val normalGasUsageTariff: UiText?,
        val normalElectricityUsageTariff: UiText?,
        val offPeakElectricityUsageTariff: UiText?,
        val enableDynamicTariffButton: Boolean?,
    ) : ContractsOverviewModel
    /**
     * Pending energy contracts have no current contract details, so only the history is kept.
     */
    data class EnergyContractsPendingOverviewUIModel(val historicContracts: BankItemList<Contract>?) : ContractsOverviewModel
    /**
     * Unlike the history and details card, promotions is never null, so callers pass an empty list
     * for none.
     */
    data class AllInOneContractsOverviewUIModel(
        val historicContracts: BankItemList<Contract>?,
        val detailsCard: ContractDetailsCard?,
        val promotions: BankItemList<AllInOnePromotionCard>,
    ) : ContractsOverviewModel {
        /**
         * Internet speed, TV and VoIP enabled values are always present as strings; the remaining
         * fields may be null.
         */
        data class ContractDetailsCard(
            val internetType: String?,
            val internetSpeed: String,
            val tvEnabled: String,
            val tvPackagesAmount: String?,
            val recordingEnabled: String?,
            val tvReceiversAmount: String?,
            val voipEnabled: String,
            val voipBundlesAmount: String?,
        )
    }

    /**
     * Mobile contracts keep only the contract history.
     */
    data class MobileContractsOverviewUIModel(val historicContracts: BankItemList<Contract>?) : ContractsOverviewModel
}
