/*
 * A Koin factory whose index selects the object built: a PopUpSource on the PreferenceStore, a
 * NotificationSetup over the NotificationRepository, a ProductDetailsViewModel, or a
 * TelnoRaCountdownViewModel for any other index. Only the product details view model reads a
 * caller-supplied ProductTypeArgs from the parameters; the others resolve everything from the
 * scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

class ProductDefinitions4(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return when (index) {

      0 -> popup.PopUpSource(scope.get<app.cache.entry.PreferenceStore>())

      1 -> with(FactoryQualifiers.module) {
        val repository = scope.get<notificationstore.NotificationRepository>()
        notification.NotificationSetup(repository)
      }

      2 -> with(ViewModelQualifiers.module) {
        // Without ProductTypeArgs in the parameters this throws DefinitionParameterException, so
        // no view model is built without a product type.
        val productTypeArgs = params.getOrNull<producttype.ProductTypeArgs>()
            ?: throw org.koin.core.error.DefinitionParameterException("No value found for type '${producttype.ProductTypeArgs::class.getFullName()}'")
        val productFetcher = scope.get<nl.fennotec.app.domain.product.ProductFetcher>()
        val deeplink = scope.get<nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink>()
        val dependencies =
          scope.get<nl.fennotec.app.presentation.more.product.ProductDependencies>()
        nl.fennotec.app.presentation.more.product
          .ProductDetailsViewModel(productTypeArgs, productFetcher, deeplink, dependencies)
      }

      else -> with(ViewModelQualifiers.module) {
        // Both countdown dependencies come from the scope, and nothing is taken from the
        // parameters.
        val stateProvider = scope.get<nl.fennotec.app.domain.product.energy.free.TelnoRaStateProvider>()
        val factory =
          scope.get<nl.fennotec.app.presentation.dashboard.energy.free.countdown.CountdownFactory>()
        nl.fennotec.app.presentation.dashboard.energy.free.countdown
          .TelnoRaCountdownViewModel(stateProvider, factory)
      }
    }
  }
}
