package app.product.ui

data class HouseNumberUIModel(
    val houseNumber: Int,
    val houseNumberExtension: String?
) {
    /**
     * A blank or null extension is left out, e.g. 12 with "A" gives "12-A" and 12 with "" gives
     * "12".
     */
    val displayText = if (!houseNumberExtension.isNullOrEmpty()) {
        "$houseNumber-$houseNumberExtension"
    } else {
        houseNumber.toString()
    }

    /** [displayText], as the product details form shows it. */
    val value: String get() = displayText
}
