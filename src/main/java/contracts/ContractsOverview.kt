/*
 * A sealed interface, so a when over an overview can cover all four cases without an else. Each
 * case gives its contract list through historicContracts, which is nullable here. The All-in-1 and
 * mobile lists are never null, the energy list may be null, and a pending contract has none by
 * default.
 */
package contracts

import app.dashboard.AllInOneDashboardDetails
import nl.fennotec.app.domain.product.model.EnergyProduct
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * A product's contracts: the documents, and for energy the current contract's terms and tariffs.
 */
sealed interface ContractsOverview {
    /**
     * Null only where a case allows it, as with EnergyPendingOverview's default.
     */
    val historicContracts: List<Contract>?

    /** The service account's contracts, with its dashboard details when it is active. */
    data class AllInOneContractsOverview(
        val contracts: List<Contract>,
        val dashboardDetails: AllInOneDashboardDetails?,
    ) : ContractsOverview {
        override val historicContracts get() = contracts
        // details and historicContracts are getters over constructor values, so equals, copy and
        // componentN use only the constructor names.
        val details get() = dashboardDetails
    }

    /** An energy contract that doesn't supply yet (cool-down or going to supply): nothing to show yet. */
    data class EnergyPendingOverview(
        override val historicContracts: List<Contract>? = null,
    ) : ContractsOverview

    /** The energy contract's tariff sheets, its term and its tariffs (amounts in euros). */
    data class EnergyContractsOverview(
        val contracts: List<Contract>?,
        val contractDuration: Int,
        val contractStartDate: DateTime?,
        val contractEndDate: DateTime?,
        val contractType: EnergyProduct.ContractType?,
        val incentivePaymentAmount: BigDecimal?,
        val fixedElectricityTariff: BigDecimal?,
        val fixedGasTariff: BigDecimal?,
        val normalElectricityReturnTariff: BigDecimal?,
        val normalGasTariff: BigDecimal?,
        val normalElectricityTariff: BigDecimal?,
        val offPeakElectricityTariff: BigDecimal?,
    ) : ContractsOverview {
        override val historicContracts get() = contracts
        /**
         * These getters return the constructor values unchanged; durationInMonths does no
         * conversion of contractDuration.
         */
        val durationInMonths get() = contractDuration
        val startDateTime get() = contractStartDate
        val endDateTime get() = contractEndDate
        val normalGasUsageTariff get() = normalGasTariff
        val normalElectricityUsageTariff get() = normalElectricityTariff
        val offPeakElectricityUsageTariff get() = offPeakElectricityTariff
    }

    /** The subscription's terms. */
    data class MobileContractsOverview(val contracts: List<Contract>) : ContractsOverview {
        override val historicContracts get() = contracts
    }
}
