/*
 * Serves as a Koin definition factory that returns a new PreferenceStore, ContractProductBinder or
 * ContractViewModel, picked by index, with arguments resolved from the scope p1. Any index other
 * than 0 or 1 yields the view model, which takes no arguments.
 */
package app.di2

import contract.ContractViewModel
import nl.fennotec.app.domain.product.contract.ContractProductBinder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.entry.PreferenceStore

// Builds one Koin definition, chosen by index.
class ContextContractDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    PreferenceStore(get())
                }

            1 ->
                with(p1) {
                    // The named arguments tie each resolved value to the constructor parameter of
                    // that name.
                    ContractProductBinder(
                        contractRepository = get(),
                        observeProducts = get(),
                    )
                }

            else -> ContractViewModel()
        }
}
