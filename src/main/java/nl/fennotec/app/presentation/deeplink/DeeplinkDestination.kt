/*
 * Lists the screens a deeplink can lead to, each with the product data it needs. Destinations are
 * Serializable so they can travel inside DeeplinkArgs.
 */
package nl.fennotec.app.presentation.deeplink

import java.io.Serializable
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier

sealed interface DeeplinkDestination : Serializable {

    /**
     * The only destination where both the identifier and the type may be null.
     */
    data class Dashboard(
        val productIdentifier: ProductIdentifier?,
        val productType: ProductType?
    ) : DeeplinkDestination

    data class Invoices(
        val productIdentifier: ProductIdentifier?,
        val productType: ProductType
    ) : DeeplinkDestination

    data class Sim(
        val productIdentifier: ProductIdentifier?
    ) : DeeplinkDestination

    /**
     * The only destination whose product identifier cannot be null.
     */
    data class EditMonthlyAmount(
        val productIdentifier: ProductIdentifier
    ) : DeeplinkDestination

    data class Contracts(
        val productIdentifier: ProductIdentifier?,
        val productType: ProductType
    ) : DeeplinkDestination

}
