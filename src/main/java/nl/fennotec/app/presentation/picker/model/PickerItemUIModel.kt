/*
 * Models picker rows as a sealed class with one subtype per product kind, so a when over a row can
 * be exhaustive. The shared fields sit in the base class; each subtype narrows product to its own
 * product class and adds that kind's status field.
 */
package nl.fennotec.app.presentation.picker.model

import energy.EnergyState
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.product.model.Product

/**
 * One row of the product picker: the product it stands for, its title (postcode and house number,
 * or the phone number), whether it is the active product, its icons and its status line.
 */
sealed class PickerItemUIModel {
    /**
     * Each subtype overrides this with its own product type, so Energy.product is an EnergyProduct
     * without a cast.
     */
    abstract val product: Product
    abstract val title: String
    abstract val isSelected: Boolean
    /**
     * One icon per service of the product, each drawn active or inactive.
     */
    abstract val productIcons: List<ProductIconUIModel>

    data class Energy(
        override val product: EnergyProduct,
        override val title: String,
        override val isSelected: Boolean,
        override val productIcons: List<ProductIconUIModel>,
        val state: EnergyState,
    ) : PickerItemUIModel()

    /**
     * Mobile rows take their status from the product's SubscriptionStatus, while Energy rows carry
     * an EnergyState.
     */
    data class Mobile(
        override val product: MobileProduct,
        override val title: String,
        override val isSelected: Boolean,
        override val productIcons: List<ProductIconUIModel>,
        val status: MobileProduct.SubscriptionStatus,
    ) : PickerItemUIModel()

    /** [startDate] is the formatted start date, shown while the account is not activated yet. */
    data class AllInOne(
        override val product: AllInOneProduct,
        override val title: String,
        override val isSelected: Boolean,
        override val productIcons: List<ProductIconUIModel>,
        val status: AllInOneProduct.Status,
        val startDate: String,
    ) : PickerItemUIModel()
}
