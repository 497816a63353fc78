/*
 * Follows the product list flow of a type from the invoice provider and hands each state to an
 * InvoiceFlatMapLatest.
 */
package nl.fennotec.app.domain.product.invoice

import app.invoice.InvoicesOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType

/**
 * The invoices of the active product of a type: loaded again whenever the product list changes.
 */
class ObserveInvoices(private val provider: InvoiceProvider) {

    /**
     * Both sides of transformLatest are StatefulData<*> and the result is cast unchecked, so the
     * element type rests on what InvoiceFlatMapLatest emits. A new list state cancels the previous
     * invocation.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(productType: ProductType): Flow<StatefulData<InvoicesOverview>> =
        provider.productRepository(productType).transformLatest<StatefulData<*>, StatefulData<*>> { state ->
            InvoiceFlatMapLatest(productType, provider)(this, state)
        } as Flow<StatefulData<InvoicesOverview>>
}
