/*
 * Gives each product kind its own UI model type with the shared product, identifier, active flag
 * and icons, plus a status typed for that kind. Because the class is sealed, a when over its three
 * variants needs no else branch.
 */
package app.product.ui

import app.domain.feedback.Product
import app.product.status.ProductStatus
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct

sealed class ProductUIModel {

    abstract val product: Product
    abstract val identifier: String
    abstract val isActive: Boolean
    abstract val icons: List<ProductIcon>

    data class Energy(
        override val product: EnergyProduct,
        override val identifier: String,
        val active: Boolean,
        override val icons: List<ProductIcon>,
        val status: ProductStatus
    ) : ProductUIModel() {
        // Each variant stores the flag as active and exposes it through isActive, so code holding
        // the base type reads isActive.
        override val isActive: Boolean
            get() = active
    }

    data class Mobile(
        override val product: MobileProduct,
        override val identifier: String,
        val active: Boolean,
        override val icons: List<ProductIcon>,
        val status: MobileProduct.SubscriptionStatus
    ) : ProductUIModel() {
        override val isActive: Boolean
            get() = active
    }

    /**
     * Only this variant also carries a start date, kept as a String.
     */
    data class AllInOne(
        override val product: AllInOneProduct,
        override val identifier: String,
        val active: Boolean,
        override val icons: List<ProductIcon>,
        val status: AllInOneProduct.Status,
        val startDate: String
    ) : ProductUIModel() {
        override val isActive: Boolean
            get() = active
    }

}
