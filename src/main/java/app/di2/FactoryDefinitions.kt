/*
 * A Koin definition function whose fixed index picks what each call returns: 0 gives an
 * AmountTextProvider, 1 a RemoteInvoiceRepository built from six scope dependencies, 2 an
 * AccountMapper, and any other index a MonthlyAmountDependencies. No parameters are read, and
 * every dependency is resolved from the scope at call time.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FactoryDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return when (index) {

      0 -> nl.fennotec.app.dashboard.energy.editmonthly.personaladvice.AmountTextProvider()

      1 -> with(EnergyQualifiers.module) {
        val energyApi = scope.get<app.energy2.EnergyApi>()
        val allInOneApi = scope.get<api.AllInOneApi>()
        val api = scope.get<api2.MobileApi>()
        val fileStore = scope.get<nl.fennotec.app.domain.generic.FileStore>()
        val base64Decoder = scope.get<app.cache.entry.Base64Decoder>()
        val contractCache = scope.get<energy.storage.ContractCache>()
        // Arguments are passed by position, so their order must match the RemoteInvoiceRepository
        // constructor.
        nl.fennotec.app.data.product.invoice.RemoteInvoiceRepository(
            energyApi,
            allInOneApi,
            api,
            fileStore,
            base64Decoder,
            contractCache
        )
      }

      2 -> with(FactoryQualifiers.module) {
        val repository = scope.get<account.AccountRepository2>()
        nl.fennotec.app.domain.account.AccountMapper(repository)
      }

      else -> with(ViewModelQualifiers.module) {
        nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountDependencies(
            scope.get<config.ConfigRepository>()
        )
      }
    }
  }
}
