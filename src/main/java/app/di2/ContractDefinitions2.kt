/*
 * Builds one of four objects for Koin, chosen by the selector: a ContextHolder, ResolveDeeplink,
 * InvoiceHolder or ContractPresenter. Each takes a single dependency resolved from the scope by
 * type, and params is never read.
 */
package app.di2

import android.content.Context
import app.bundle.ResolveDeeplink
import appcontext.ContextHolder
import deeplink.DeeplinkGateway
import invoice.InvoiceRepository
import nl.fennotec.app.domain.product.invoice.InvoiceHolder
import nl.fennotec.app.presentation.more.contract.ContractPresenter
import nl.fennotec.app.presentation.more.contract.ContractView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContractDefinitions2(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Selectors other than 0, 1 or 2 build ContractPresenter, which needs a ContractView bound
        // in the scope or resolution throws.
        return when (selector) {
            0 -> ContextHolder(scope.get<Context>(null, null))
            1 -> ResolveDeeplink(scope.get<DeeplinkGateway>(null, null))
            2 -> InvoiceHolder(scope.get<InvoiceRepository>(null, null))
            else -> ContractPresenter(scope.get<ContractView>(null, null))
        }
    }
}
