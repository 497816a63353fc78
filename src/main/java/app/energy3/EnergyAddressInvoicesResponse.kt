/*
 * Gson-mapped wrapper that groups a list of per-contract invoice responses.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class EnergyAddressInvoicesResponse(
    @SerializedName("contractInvoices") val contractInvoices: List<EnergyContractInvoicesResponse>
)
