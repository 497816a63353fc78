/*
 * Reads a renewal result: its external reference and the isCustomOffer flag.
 */
package energy.renewal

import com.google.gson.annotations.SerializedName

data class RenewalResponse(
    @SerializedName("externalReference")
    val externalReference: String,
    @SerializedName("isCustomOffer")
    val isCustomOffer: Boolean
)
