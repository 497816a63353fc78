/*
 * The enabled property is derived rather than stored, so it always follows showArrow and takes no
 * part in equals or copy.
 */
package nl.fennotec.app.presentation.product.model

/**
 * The product picker button of a dashboard: the active product's [text] (its phone number or its
 * postcode and house number), whether it opens the picker ([showArrow]: the customer has more than
 * one product of the type) and the energy connection's [icon], if any.
 */
data class ProductPickerButtonUIModel(
    val text: String,
    val showArrow: Boolean,
    val icon: Icon?,
) {
    /** The button reacts to taps, and shows its chevron, only when it can open the picker. */
    val enabled: Boolean
        get() = showArrow

    /**
     * Only energy connections set an icon; null means the button shows none, as for a phone
     * number.
     */
    enum class Icon {
        Gas,
        Electricity,
    }
}
