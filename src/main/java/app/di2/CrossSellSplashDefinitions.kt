/*
 * Registers factories for the cross-sell content repository and the TV subscription details use
 * case, plus the splash view model, all wired by type lookup in Koin.
 */
package app.di2

import nl.fennotec.app.data.crosssell.RemoteCrossSellContentRepository as ContentfulCrossSellRepository
import nl.fennotec.app.domain.product.allinone.FetchTvSubscriptionDetails
import nl.fennotec.app.presentation.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val crossSellModule: Module = module {
  factory {
    // Because of the import alias, Koin registers this under the class
    // RemoteCrossSellContentRepository, so consumers must request that type.
    ContentfulCrossSellRepository(get())
  }

  factory {
    FetchTvSubscriptionDetails(get(), get())
  }
}

internal val splashModule: Module = module {
  viewModel {
    SplashViewModel(
      onboardingStatus = get(),
      featureToggles = get(),
      accountRepository = get(),
      synchronizeContactPerson = get(),
      remoteConfigFetcher = get(),
      remoteConfig = get()
    )
  }
}
