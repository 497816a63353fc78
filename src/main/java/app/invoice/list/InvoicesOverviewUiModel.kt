/*
 * Models an invoices overview in three variants that share one invoices list; because the
 * interface is sealed, a when over it can be exhaustive.
 */
package app.invoice.list

sealed interface InvoicesOverviewUiModel {
    val invoices: List<InvoiceUIModel>

    data class AllInOneInvoicesOverviewUiModel(
        override val invoices: List<InvoiceUIModel>,
        val costsDetails: List<InvoicesAllInOneCostsUiModel>?,
    ) : InvoicesOverviewUiModel

    data class EnergyInvoicesOverviewUiModel(
        override val invoices: List<InvoiceUIModel>,
    ) : InvoicesOverviewUiModel

    data class MobileInvoicesOverviewUiModel(
        override val invoices: List<InvoiceUIModel>,
    ) : InvoicesOverviewUiModel
}
