package contracts

/** A contract document of a product, as listed for download. */
data class Contract(
    val id: String,
    val productId: String,
    val name: String,
)
