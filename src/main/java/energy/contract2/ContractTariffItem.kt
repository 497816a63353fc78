package energy.contract2

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "id" and "name"; only name may be absent from the payload.
 */
data class ContractTariffItem(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String?
) {
    /** The tariff sheet's id and name, as the contract repository reads them. */
    val tariffId get() = id
    val tariffName get() = name
}
