/*
 * Holds a contract's dates, type, duration, per-unit electricity and gas tariffs, incentive
 * payment and tariff sheets, each read from the JSON key in its @SerializedName; the electricity
 * properties are spelled with Elk, while their keys use Elec.
 */
package energy.contract2

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Only contractId and durationInMonths are non-nullable; every other field can be null.
 */
data class EnergyContractInfoResponse(
    @SerializedName("contractId")
    val contractId: String,
    @SerializedName("contractEndDate")
    val contractEndDate: DateTime?,
    @SerializedName("contractStartDate")
    val contractStartDate: DateTime?,
    @SerializedName("contractType")
    val contractType: String?,
    @SerializedName("durationInMonths")
    val durationInMonths: Int,
    @SerializedName("fixedElecTariff")
    val fixedElkTariff: Double?,
    @SerializedName("fixedGasTariff")
    val fixedGasTariff: Double?,
    @SerializedName("incentivePaymentAmount")
    val incentivePaymentAmount: Double?,
    @SerializedName("normalElecReturnTariff")
    val normalElkReturnTariff: Double?,
    @SerializedName("normalElecTariff")
    val normalElkTariff: Double?,
    @SerializedName("normalGasTariff")
    val normalGasTariff: Double?,
    @SerializedName("offPeakElecTariff")
    val offPeakElkTariff: Double?,
    @SerializedName("tariffs")
    val tariffs: List<ContractTariffItem>?
) {
    // The electricity tariffs under the names the contract repository reads them by.
    val fixedElecTariff get() = fixedElkTariff
    /**
     * The return tariff has its own key, normalElecReturnTariff, separate from normalElecTariff.
     */
    val normalElecReturnTariff get() = normalElkReturnTariff
    val normalElecTariff get() = normalElkTariff
    val offPeakElecTariff get() = offPeakElkTariff
}
