/*
 * Holds a one-time bundle's optional name and its price as a Double.
 */
package allinone.response

import com.google.gson.annotations.SerializedName

data class OneTimeBundleResponse(
    @SerializedName("bundleName")
    val bundleName: String?,
    @SerializedName("price") val price: Double,
)
