/*
 * Groups four small Koin modules, each providing one factory: energy usage strings, the extra
 * credit factory, the monthly amount suggestion flow and the personal advice holder.
 */
package app.di2

import extracredit.ExtraCreditFactory
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageStringProvider
import nl.fennotec.app.domain.product.energy.MonthlyAmountSuggestionFlow
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceHolder
import org.koin.dsl.module

internal val energyUsageModule = module {
    factory {
        EnergyUsageStringProvider(
            context = get()
        )
    }
}

internal val extraCreditModule = module {
  factory { ExtraCreditFactory() }
}

internal val vusModule = module {
  factory {
    MonthlyAmountSuggestionFlow(
      observeProducts = get(),
      energyRepository = get()
    )
  }
}

internal val personalAdviceModule = module {
  factory {
    PersonalAdviceHolder(
      source = get()
    )
  }
}
