/*
 * Sealed icon types, one per service, each holding only an active flag; as data classes, two icons
 * of the same service and flag compare equal.
 */
package nl.fennotec.app.presentation.picker.model

/**
 * An icon in a picker row, one per service of the product; an inactive product's icons are drawn
 * in their inactive form.
 */
sealed class ProductIconUIModel {
    /**
     * False draws the icon in its inactive form.
     */
    abstract val isActive: Boolean

    data class Electricity(override val isActive: Boolean) : ProductIconUIModel()
    data class Gas(override val isActive: Boolean) : ProductIconUIModel()
    data class Internet(override val isActive: Boolean) : ProductIconUIModel()
    data class Mobile(override val isActive: Boolean) : ProductIconUIModel()
    data class Tv(override val isActive: Boolean) : ProductIconUIModel()
    data class Voip(override val isActive: Boolean) : ProductIconUIModel()
}
