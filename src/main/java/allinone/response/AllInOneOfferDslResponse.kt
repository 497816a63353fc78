/*
 * Carries the internet part of a renewal offer: its maximum download speed, kept as a string, and
 * its monthly costs.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.energy3.TaxedAmountResponse

data class AllInOneOfferDslResponse(
    @SerializedName("maximumDownloadSpeed") val maxDownloadSpeed: String,
    @SerializedName("monthlyCosts") val monthlyCosts: TaxedAmountResponse,
)
