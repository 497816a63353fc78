package allinone.response

import com.google.gson.annotations.SerializedName
import contracts.Contract

/**
 * Single contract as sent by the API; productId is not in the payload and is supplied by the
 * caller.
 */
data class AllInOneContractResponse(
    @SerializedName("id") private val id: String,
    @SerializedName("name") private val name: String,
) {
    fun toDomain(productId: String) = Contract(
        id = id,
        productId = productId,
        name = name
    )
}
