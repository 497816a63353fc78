package contracts

import java.io.Serializable

/**
 * A contract document of a product: an All-in-1 contract, an energy tariff sheet or a mobile
 * subscription's terms. Without an id it can't be downloaded.
 */
data class Contract(
    val id: String?,
    val productId: String,
    val name: String,
) : Serializable {
    /** Only a contract with an id can be downloaded. */
    val hasId: Boolean get() = id != null
}
