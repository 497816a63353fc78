/*
 * Defines the common shape of the three product kinds and derives, for each kind, whether it is in
 * service and which ProductType it is. Because the interface is sealed, its when expressions list
 * the three implementations without an else. Adding a kind makes them fail to compile until the
 * new kind is handled.
 */
package nl.fennotec.app.domain.product.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.contactperson.model.ProductRole

/**
 * A customer product of one of the three product types; the identifier is what the active product
 * is selected by.
 */
sealed interface Product {
    /**
     * Every kind supplies these three properties through its constructor.
     */
    val identifier: ProductIdentifier
    val address: Address
    val productRole: ProductRole

    /**
     * Whether the product is in service now: a supplying energy contract (not one in its cool-down
     * or waiting to supply), an active mobile subscription or an active All-in-1 service account.
     */
    val isActive: Boolean
        get() = when (this) {
            is EnergyProduct -> status == EnergyProduct.Status.Active
            is MobileProduct -> subscriptionStatus == MobileProduct.SubscriptionStatus.Active
            is AllInOneProduct -> status == AllInOneProduct.Status.Active
        }

    /** The type of the product: energy, mobile or All-in-1. */
    val productType: nl.fennotec.app.domain.product.ProductType
        get() = when (this) {
            is EnergyProduct -> nl.fennotec.app.domain.product.ProductType.Energy
            is MobileProduct -> nl.fennotec.app.domain.product.ProductType.Mobile
            is AllInOneProduct -> nl.fennotec.app.domain.product.ProductType.AllInOne
        }
}
