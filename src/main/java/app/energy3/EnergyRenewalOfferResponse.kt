/*
 * Gson-mapped renewal offer: a proposition, its amounts as TaxedAmountResponse values and its
 * quotes. savedAmount is a BigDecimal, so its decimal digits are kept exactly instead of as a
 * double.
 */
package app.energy3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The nullable fields are savedAmount, contractDuration, cashback and totalCashback; proposition,
 * quotes and the four other TaxedAmountResponse fields are non-null.
 */
data class EnergyRenewalOfferResponse(
    @SerializedName("proposition") val proposition: String,
    @SerializedName("savedAmount") val savedAmount: BigDecimal?,
    @SerializedName("contractDuration") val contractDuration: String?,
    @SerializedName("monthlyInstallment") val monthlyInstallment: TaxedAmountResponse,
    @SerializedName("monthlyAmountRawTotal") val monthlyAmountRawTotal: TaxedAmountResponse,
    @SerializedName("yearlyAmountTotal") val yearlyAmountTotal: TaxedAmountResponse,
    @SerializedName("yearlyAmountIncludingCashback") val yearlyAmountIncludingCashback: TaxedAmountResponse,
    @SerializedName("cashback") val cashback: TaxedAmountResponse?,
    @SerializedName("totalCashback") val totalCashback: TaxedAmountResponse?,
    @SerializedName("quotes") val quotes: List<EnergyRenewalQuoteResponse>,
)
