/*
 * Builds a secure renewal data store, a product-fetching use case or a feature view model for
 * Koin, chosen by caseId, with a new instance on each call.
 */
package app.di2

import app.feature.FeatureViewModel
import nl.fennotec.app.data.renewal.storage.SecureRenewalDataStore
import nl.fennotec.app.domain.product.FetchProducts
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RenewalAndProductDefinitions(val caseId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (caseId) {
            0 -> SecureRenewalDataStore(
                preferenceStore = scope.get()
            )
            1 -> {
                val qualifier = FactoryQualifiers.qualifier
                FetchProducts(productRepository = scope.get())
            }
            else -> {
                val qualifier = ViewModelQualifiers.qualifier
                // The view model's single argument comes from the parameters given at request
                // time, not from the scope.
                FeatureViewModel(
                    params.get(),
                )
            }
        }
    }
}
