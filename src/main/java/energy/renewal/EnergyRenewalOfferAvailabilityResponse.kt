/*
 * Reads renewal-offer availability nested under the JSON key offer: whether an offer is active or
 * custom, and its nullable end date.
 */
package energy.renewal

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class EnergyRenewalOfferAvailabilityResponse(
    @SerializedName("offer")
    val data: Data
) {
    data class Data(
        @SerializedName("hasActiveOffer")
        val hasActiveOffer: Boolean,
        @SerializedName("isCustomOffer")
        val isCustomOffer: Boolean,
        @SerializedName("endDate")
        val endDate: DateTime?
    )
}
