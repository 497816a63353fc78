/*
 * Describes one all-in-one renewal offer as parsed by Gson, with contract duration and total
 * monthly costs required and every other part nullable.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.energy3.TaxedAmountResponse

/**
 * Null fields let an offer leave out its proposition id, discounts, internet part, TV cost or VoIP
 * cost; the JSON key combiDiscount is read into combinedDiscount.
 */
data class AllInOneRenewalOfferResponse(
    @SerializedName("propositionId") val propositionId: String?,
    @SerializedName("contractDuration") val contractDuration: Int,
    @SerializedName("combiDiscount") val combinedDiscount: TaxedAmountResponse?,
    @SerializedName("discount") val discount: AllInOneOfferDiscountResponse?,
    @SerializedName("dsl") val dsl: AllInOneOfferDslResponse?,
    @SerializedName("totalMonthlyCosts") val totalMonthlyCosts: TaxedAmountResponse,
    @SerializedName("tvMonthlyCosts") val tvMonthlyCosts: TaxedAmountResponse?,
    @SerializedName("voipMonthlyCosts") val voipMonthlyCosts: TaxedAmountResponse?,
)
