/*
 * Reads only whether a renewal offer is active, nested under the JSON key offer.
 */
package energy.renewal

import com.google.gson.annotations.SerializedName

data class RenewalOfferAvailabilityResponse(
    @SerializedName("offer")
    val data: Data
) {
    data class Data(
        @SerializedName("hasActiveOffer")
        val hasActiveOffer: Boolean
    )
}
