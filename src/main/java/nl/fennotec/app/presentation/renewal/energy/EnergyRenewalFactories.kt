/*
 * Supplies Koin definitions for the energy renewal screen, plus a combiner that merges an address
 * and its renewal sections into the loaded EnergyRenewalState. Koin runs each definition lambda
 * when it builds that type.
 */
package nl.fennotec.app.presentation.renewal.energy

import addressui.AddressUiModel
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.renewal.RenewalStatusProvider
import nl.fennotec.app.presentation.crosssell.CrossSellEmpty
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvAllInOneEmpty
import org.koin.core.definition.Definition
import renewaldata.RenewalRepository
import renewalui.EnergyRenewalState
import renewalui.RenewalSection

// Both values are required once combined into the loaded state.
internal val energyRenewalStateCombiner: (AddressUiModel?, List<RenewalSection>?) -> EnergyRenewalState =
    { address, sections ->
        EnergyRenewalState.Content(address!!, sections!!)
    }

/**
 * Resolves the repository and the product observer from the same Koin container, so both must be
 * declared there or creation fails.
 */
internal val energyRenewalUseCase: Definition<RenewalStatusProvider> = {
    RenewalStatusProvider(
        renewalRepository = get<RenewalRepository>(),
        observeProducts = get<ObserveProducts>(),
    )
}

internal val crossSellFactory: Definition<CrossSellEmpty> = {
    CrossSellEmpty()
}

internal val tvAllInOneFactory: Definition<TvAllInOneEmpty> = {
    TvAllInOneEmpty()
}
