/*
 * A closed set of invoice overviews, one case per product kind. Each case wraps a product's
 * invoices, and the all-in-one case also carries dashboard details, which may be null.
 */
package app.invoice

import app.dashboard.AllInOneDashboardDetails

sealed interface InvoicesOverview {
    data class EnergyInvoicesOverview(val productInvoices: ProductInvoices) : InvoicesOverview
    data class MobileInvoicesOverview(val productInvoices: ProductInvoices) : InvoicesOverview
    data class AllInOneInvoicesOverview(val productInvoices: ProductInvoices, val details: AllInOneDashboardDetails?) : InvoicesOverview
}
