package app.product

import app.address.AddressUiModel

/** A product's details as the product details screen shows them; [taxDay] is the collection day. */
data class ProductDetailsUiModel(
    val shippingAddress: AddressUiModel,
    val iban: String,
    val taxDay: Int?,
) {
    /** [shippingAddress], as the product details form reads it. */
    val address: AddressUiModel get() = shippingAddress

    /** [taxDay], as the product details form reads it. */
    val collectionDay: Int? get() = taxDay
}
