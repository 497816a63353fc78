/*
 * Registers factories for cross-sell offers, VoIP subscription details and the combi discount
 * screen.
 */
package app.di2

import crosssell.CrossSellOffers
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountScreen
import org.koin.core.qualifier.named
import org.koin.dsl.module

val crossSellOffersModule = module {
  factory {
    CrossSellOffers(
      valueCache = get(named("crossSellOffersValueCache"))
    )
  }
}

val voipTvSubscriptionDetailsModule = module {
  factory {
    FetchVoipSubscriptionDetails(
      fetchProducts = get(),
      contractCache = get()
    )
  }
}

val combiDiscountScreenModule = module {
  factory {
    CombiDiscountScreen(
      configRepository = get()
    )
  }
}
