/*
 * Provides the all-in-one cross-sell offer use case and the login and TV details view models for
 * Koin.
 */
package app.di2

import nl.fennotec.app.domain.crosssell.FetchAllInOneCrossSellOffer
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvDetailsViewModel
import nl.fennotec.app.presentation.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val crossSellModule2 = module {
  factory { FetchAllInOneCrossSellOffer(get()) }
}

internal val loginModule = module {
  // The login arguments come from the parameters the caller passes when requesting the view model,
  // not from the container, so callers must supply them.
  viewModel { params ->
    LoginViewModel(
      loginArgs = params.get(),
      analytics = get(),
      accountService = get(),
      loginUser = get(),
      productSelector = get()
    )
  }
}

internal val allInOneTvModule = module {
  viewModel {
    TvDetailsViewModel(
      empty = get(),
      mapper = get(),
      updateTvPackage = get(),
      updateTvReceivers = get(),
      allInOneRepository = get(),
      fetchTvSubscriptionDetails = get(),
      screen = get()
    )
  }
}
