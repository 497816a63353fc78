/*
 * Declares Koin definitions for the account local source and the main and TV packages view models,
 * resolving every constructor argument by type from other modules loaded into the same container.
 */
package app.di2

import nl.fennotec.app.domain.account.AccountLocalSource
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesViewModel
import nl.fennotec.app.presentation.main.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val localSourceModule = module {
  // A new instance is built on each injection, so callers share no state through it.
  factory {
    AccountLocalSource(
      get()
    )
  }
}

internal val mainViewModulePhone = module {
  viewModel {
    MainViewModel(
      timeline = get(),
      timelineController = get(),
      energyContractTypes = get(),
      energyTracker = get()
    )
  }
}

internal val tvPackagesModule = module {
  viewModel {
    TvPackagesViewModel(
      subscriptionRepository = get(),
      packageStatusRepository = get(),
      mapper = get(),
      analytics = get(),
      navigator = get()
    )
  }
}
