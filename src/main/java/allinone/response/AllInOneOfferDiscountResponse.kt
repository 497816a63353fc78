/*
 * Carries a renewal offer's discount as parsed by Gson: its duration and its taxed amount.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.energy3.TaxedAmountResponse

data class AllInOneOfferDiscountResponse(
    @SerializedName("duration") val duration: Int,
    @SerializedName("amount") val amount: TaxedAmountResponse,
)
