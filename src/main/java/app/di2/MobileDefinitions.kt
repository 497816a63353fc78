/*
 * Chooses by its index what each call builds: a PersonalAdviceNavigator bound to the scope's
 * Fragment, a RemoteMobileRepository from five scope dependencies, an EnergyProductHolder over
 * ObserveProducts, or an AdviceInfo for any other index.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MobileDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return when (index) {

      // Index 0 resolves a Fragment from the scope, so it only succeeds in a scope that provides
      // one.
      0 -> nl.fennotec.app.dashboard.energy.editmonthly.personaladvice.PersonalAdviceNavigator(
          scope.get<androidx.fragment.app.Fragment>()
      )

      1 -> with(EnergyQualifiers.module) {
        val api = scope.get<api2.MobileApi>()
        val cache = scope.get<subscription.cache.SubscriptionCache>()
        val extraMapper = scope.get<app.extracredit.ExtraCreditMapper>()
        val bundleMapper = scope.get<bundles.BundleMapper>()
        val gson = scope.get<com.google.gson.Gson>()
        // Arguments are positional, so their order must follow the RemoteMobileRepository
        // constructor.
        nl.fennotec.app.data.product.mobile.RemoteMobileRepository(
            api,
            cache,
            extraMapper,
            bundleMapper,
            gson
        )
      }

      2 -> with(FactoryQualifiers.module) {
        val observer =
          scope.get<nl.fennotec.app.domain.product.ObserveProducts>()
        nl.fennotec.app.domain.product.energy.EnergyProductHolder(observer)
      }

      else -> with(ViewModelQualifiers.module) {
        nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInfo()
      }
    }
  }
}
