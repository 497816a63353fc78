/*
 * Start destinations for MainActivity, each carrying a product type where it needs one;
 * ProductType must itself serialize for the extra to be written.
 */
package nl.fennotec.app.main

import java.io.Serializable
import nl.fennotec.app.domain.product.ProductType

/**
 * Screen that MainActivity opens on start, passed as the Serializable extra
 * MainActivity.DEEPLINK_DESTINATION_EXTRA.
 */
sealed class MainDeeplinkDestination : Serializable {
    /** The dashboard; a null product type leaves the product choice to the dashboard. */
    data class Dashboard(val productType: ProductType?) : MainDeeplinkDestination()

    data class Invoices(val productType: ProductType) : MainDeeplinkDestination()

    data class Contracts(val productType: ProductType) : MainDeeplinkDestination()

    /** The SIM card screen of the mobile dashboard. */
    data object Sim : MainDeeplinkDestination()

    /**
     * It is a data object, so equality goes by type and a deserialized copy still equals it.
     */
    data object Timeline : MainDeeplinkDestination()
}
