package app.product.ui

data class ZipCodeUIModel(
    val zipCode: String
) {
    /**
     * A space goes after the first four characters, e.g. "1234AB" gives "1234 AB"; input shorter
     * than four has a trailing space.
     */
    val formattedZipCode = "${zipCode.take(4)} ${zipCode.drop(4)}"

    /** [formattedZipCode], as the product details form shows it. */
    val value: String get() = formattedZipCode
}
