/*
 * Pairs the renewal data with the list of all-in-one offers that come back for it, both read by
 * Gson.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import energy.renewal.RenewalResponse

data class AllInOneRenewalOffersResponse(
    @SerializedName("renewal") val renewal: RenewalResponse,
    @SerializedName("offers") val offers: List<AllInOneRenewalOfferResponse>,
)
