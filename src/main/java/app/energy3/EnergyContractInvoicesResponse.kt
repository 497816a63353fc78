/*
 * Gson-mapped invoice list for one contract id and relation id, with all three fields declared
 * non-null.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class EnergyContractInvoicesResponse(
    @SerializedName("contractId") val contractId: String,
    @SerializedName("relationId") val relationId: String,
    @SerializedName("invoices") val invoices: List<EnergyInvoiceResponse>
)
