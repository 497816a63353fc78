/*
 * Holds advance-amount figures for one contract, each property tied by JsonKey to a key, some of
 * which differ from the property name, such as totalExpectedUsageElec for
 * totalExpectedUsageElectricity.
 */
package energy.model

import json.JsonKey

import org.joda.time.LocalDate

/**
 * contractId, reasonNoAdvice and address are private, so callers cannot read them, though they
 * still count in equals and hashCode; the minimum and maximum amounts, showAdvice and
 * currentAdvanceAmount are non-null, while the other fields may be null.
 */
data class EnergyMonthlyAmountResponse(
    @JsonKey("advisoryAdvanceAmount") val advisoryAdvanceAmount: Double?,
    @JsonKey("advisoryAdvanceAmountDirection") val advisoryAdvanceAmountDirection: String?,
    @JsonKey("contractId") private val contractId: Int,
    @JsonKey("dateAdvisoryAmountCalculated") val dateAdvisoryAmountCalculated: LocalDate?,
    @JsonKey("endDateSettlementPeriod") val endDateSettlementPeriod: LocalDate?,
    @JsonKey("maximumAdvanceAmount") val maximumAdvanceAmount: Double,
    @JsonKey("minimumAdvanceAmount") val minimumAdvanceAmount: Double,
    @JsonKey("reasonNoAdvice") private val reasonNoAdvice: String?,
    @JsonKey("remainingNumberOfAdvanceInvoices") val remainingNumberOfAdvanceInvoices: Int?,
    @JsonKey("showAdvice") val showAdvice: Boolean,
    @JsonKey("totalExpectedUsageElec") val totalExpectedUsageElectricity: Double?,
    @JsonKey("totalExpectedUsageGas") val totalExpectedUsageGas: Double?,
    @JsonKey("currentAdvanceAmount") val currentAdvanceAmount: AdvanceAmount,
    @JsonKey("address") private val address: Address,
)
