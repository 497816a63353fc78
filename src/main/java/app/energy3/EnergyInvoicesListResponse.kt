/*
 * Top-level Gson-mapped invoice payload: address groups, each holding per-contract invoice lists.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class EnergyInvoicesListResponse(
    @SerializedName("addressInvoices") val addressInvoices: List<EnergyAddressInvoicesResponse>
)
