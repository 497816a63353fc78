/*
 * Sets up the shared activity callbacks plus factories for deeplink handling, usage cost periods
 * and the event source.
 */
package app.di2

import deeplink.DeeplinkUseCase
import app.di3.EventSource
import nl.fennotec.app.LorroviaActivityCallbacks
import nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods
import org.koin.dsl.module

internal val lorroviaModule = module {
  // Being single, one instance lives for the container's lifetime, unlike the factories below,
  // which build a new object per request.
  single {
    LorroviaActivityCallbacks()
  }
}

internal val domainModule = module {
  factory {
    DeeplinkUseCase(
      deeplinkGateway = get()
    )
  }

  factory {
    // The repository is resolved before the products use case.
    FetchUsageCostsPeriods(
      usageCostRepository = get(),
      fetchProducts = get()
    )
  }
}

internal val eventSourceModule = module {
  factory {
    EventSource(
      configRepository = get()
    )
  }
}
