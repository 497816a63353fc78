/*
 * Gson-mapped renewal payload that pairs one RenewalResponse with a non-null list of offers.
 */
package app.energy3

import com.google.gson.annotations.SerializedName
import energy.renewal.RenewalResponse

data class EnergyRenewalOffersResponse(
    @SerializedName("renewal") val renewal: RenewalResponse,
    @SerializedName("offers") val offers: List<EnergyRenewalOfferResponse>
)
