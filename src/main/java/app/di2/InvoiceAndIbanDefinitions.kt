/*
 * Builds one of three objects for dependency registration, chosen by the index given at
 * construction. Index 0 gives a DeeplinkGatewayWrapper, 1 gives an InvoiceProvider, and anything
 * else gives IbanDependencies, each wired from types resolved out of the scope.
 */
package app.di2

import bundle.DeeplinkGatewayWrapper
import config.ConfigRepository
import functions.Function2
import gateway.DeeplinkGateway
import invoice.InvoiceRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.invoice.InvoiceProvider
import nl.fennotec.app.presentation.more.iban.IbanDependencies
import org.koin.core.scope.Scope
import parameters.ParametersHolder

class InvoiceAndIbanDefinitions(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                DeeplinkGatewayWrapper(firstInput.get<DeeplinkGateway>())
            }
            1 -> {
                // The product observer and the invoice repository both come from the same scope,
                // so both must be registered there.
                InvoiceProvider(firstInput.get<ObserveProducts>(),firstInput.get<InvoiceRepository>())
            }
            else -> {
                val module = ViewModelQualifiers.module
                IbanDependencies(firstInput.get<ConfigRepository>())
            }
        }
    }
}
