/*
 * Describes what the contracts overview screen shows for each product line, as a sealed set of
 * cases that a when can cover in full. The energy case carries the history plus display texts for
 * duration, dates, amounts and contract type. The pending and mobile cases hold only the optional
 * history. The all-in-one case adds an optional details card and a required promotions list. Its
 * contracts getter, like the energy one, turns a missing history into an empty list.
 */
package app.overview

import app.data.BankItemList
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import contracts.Contract
import kotlinx.collections.immutable.persistentListOf
import ui.text.UiText

sealed interface ContractsOverviewModel {
    /**
     * Every field is nullable except contractDuration, so a duration can show even when the dates,
     * amounts and type are unknown.
     */
    data class EnergyContractsOverviewUIModel(
        val historicContractsChartModel: BankItemList<Contract>?,
        val contractDuration: UiText,
        val contractStartDate: UiText?,
        val contractEndDate: UiText?,
        val contractType: EnergyProduct.ContractType?,
        val incentivePaymentAmount: UiText?,
        val fixedElectricityAmount: UiText?,
        val fixedGasAmount: UiText?,
        val normalGasReturnAmount: UiText?,
        val normalGasUsageAmount: UiText?,
        val normalElectricityUsageAmount: UiText?,
        val normalElectricityReturnAmount: UiText?,
        val isDynamic: Boolean?,
    ) : ContractsOverviewModel {
        /** The contracts the list shows: the history, none when there is no history. */
        val contracts: BankItemList<Contract> get() = historicContractsChartModel ?: persistentListOf()
    }
    /**
     * Has no contracts getter, so readers get the raw nullable history.
     */
    data class EnergyContractsPendingOverviewUIModel(val historicContractsChartModel: BankItemList<Contract>?) : ContractsOverviewModel
    data class AllInOneContractsOverviewUIModel(
        val historicContractsChartModel: BankItemList<Contract>?,
        val contractsDetailsModel: ContractDetailsCard?,
        val promotions: BankItemList<AllInOnePromotionCard>,
    ) : ContractsOverviewModel {
        /** The contracts the list shows: the history, none when there is no history. */
        val contracts: BankItemList<Contract> get() = historicContractsChartModel ?: persistentListOf()
        /**
         * Returns the card as stored, null when no details were given.
         */
        val details: ContractDetailsCard? get() = contractsDetailsModel

        /**
         * Download speed, TV title and VoIP title are required; the other fields may be null, and
         * each alias getter keeps its field's nullability.
         */
        data class ContractDetailsCard(
            val internetType: String?,
            val internetDownloadSpeed: String,
            val tvProductTitle: String,
            val tvPackagesAmount: String?,
            val recordingProductTitle: String?,
            val recordingsAmount: String?,
            val voipProductTitle: String,
            val voipsBundlesAmount: String?,
        ) {
            // the names the contract list's details card reads
            val internetSpeed: String get() = internetDownloadSpeed
            val tvEnabled: String get() = tvProductTitle
            val recordingEnabled: String? get() = recordingProductTitle
            val tvReceiversAmount: String? get() = recordingsAmount
            val voipEnabled: String get() = voipProductTitle
            val voipBundlesAmount: String? get() = voipsBundlesAmount
        }
    }

    /**
     * Like the pending case, it holds only the nullable history and has no empty-list getter.
     */
    data class MobileContractsOverviewUIModel(val historicContractsChartModel: BankItemList<Contract>?) : ContractsOverviewModel
}
