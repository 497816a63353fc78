package app.product

import app.address.AddressUiModel

/** A product's details as the product details screen shows them; [taxDay] is the collection day. */
data class ProductDetailsUiModel(
    val shippingAddress: AddressUiModel,
    val iban: String,
    val taxDay: Int?,
)
