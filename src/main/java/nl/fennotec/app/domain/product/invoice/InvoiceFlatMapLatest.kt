/*
 * Turns one state of a product-list stream into a stream of invoice states and emits all of it
 * into the given collector. Only a Data state leads to a fetch, which goes through the provider's
 * invoice repository for the configured product type. Failures during that fetch become states
 * instead of being thrown.
 */
package nl.fennotec.app.domain.product.invoice

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.product.ProductType
import app.domain.feedback.ProductList

/**
 * Loads the invoices of the active product once the product list is available;
 * error and loading states are passed on unchanged.
 */
internal class InvoiceFlatMapLatest(
    private val productType: ProductType,
    private val provider: InvoiceProvider,
) {
    suspend operator fun invoke(
        collector: FlowCollector<StatefulData<*>>,
        state: StatefulData<*>,
    ) = collector.emitAll(
        when (state) {
            is StatefulData.Data<*> -> {
                // The cast sits outside the error-catching flow below, so a Data value that is not
                // a ProductList throws ClassCastException here instead of becoming an Error state.
                val products = state.data as ProductList
                flow<StatefulData<Any>> {
                    // Loading is emitted before the fetch, so collectors see progress while the
                    // repository call suspends.
                    emit(StatefulData.Loading)
                    val invoices = provider.invoiceRepository.fetchInvoices(
                        type = productType,
                        productInfo = products.activeProduct,
                    )
                    emit(StatefulData.Data(invoices))
                }.emitCaughtErrorsAsState()
            }
            is StatefulData.Error,
            is StatefulData.Loading -> flowOf(state)
        }
    )
}
