/*
 * Supplies factories for the remote service repository, the daily readings mandate use case and
 * the energy usage details screen, each rebuilt on every injection.
 */
package app.di2

import nl.fennotec.app.data.service.RemoteServiceRepository
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsScreen
import org.koin.dsl.module

val remoteServiceModule = module {
  factory {
    RemoteServiceRepository(
      marker = get(),
      contentRepository = get()
    )
  }

  factory {
    // Each positional get() is resolved by the type of the matching constructor parameter.
    UpdateDailyReadingsMandate(get(), get(), get())
  }

  factory {
    EnergyUsageDetailsScreen(get())
  }
}
