/*
 * Forwards the invoice list's analytics calls to the repository and chooses the download event's
 * name.
 */
package nl.fennotec.app.presentation.more.invoice

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.generic.analytics.Screen

/**
 * The invoice list's analytics: the screen shown, an invoice downloaded and the actions taken.
 */
class BannerClickAction(private val analytics: ConfigRepository) {

    fun trackScreen(screen: Screen) = analytics.trackScreen(screen)

    /** An invoice's download; All-in-1 has its own event, as the contract list does. */
    fun trackInvoiceDownload(productType: ProductType) = analytics.trackEvent(
        if (productType == ProductType.AllInOne) "more_invoices_ba_download" else "Download",
        null,
        null,
    )

    /**
     * Sends the action as the event name; both extra arguments are null.
     */
    fun trackAction(action: String) = analytics.trackEvent(action, null, null)
}
