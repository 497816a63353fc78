/*
 * A single factory class backs several dependency definitions, and each instance is fixed to one
 * index that selects what invoke constructs. The scope supplies every constructor argument, and
 * the parameter holder plays no part.
 */
package app.di2

import crosssell.api.CrossSellApi
import functions.Function2
import nl.fennotec.app.data.crosssell.RemoteCrossSellRepository
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductSource
import nl.fennotec.app.domain.product.energy.EnergyContractHolder
import nl.fennotec.app.presentation.dashboard.energy.free.banner.TelnoRaBannerViewModel
import nl.fennotec.app.presentation.more.password.EditPasswordViewModel
import notification.NotificationUseCase
import notificationdata.NotificationRepository
import offers.OfferCache
import offers.SyncState
import org.koin.core.scope.Scope
import parameters.ParametersHolder

/**
 * Index 0 builds RemoteCrossSellRepository, 1 NotificationUseCase, 2 EditPasswordViewModel, and
 * any other index TelnoRaBannerViewModel.
 */
class CrossSellViewModelDefinitions(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        // Any unmatched index, negative ones included, lands in the else branch, so a wrong index
        // yields a TelnoRaBannerViewModel instead of failing.
        return when (definitionIndex) {
            0 -> {
                // The three collaborators are resolved in argument order. Each get throws if the
                // scope cannot supply that type, which aborts construction.
                RemoteCrossSellRepository(firstInput.get<OfferCache>(),firstInput.get<SyncState>(),firstInput.get<CrossSellApi>())
            }
            1 -> {
                val module = FactoryQualifiers.module
                NotificationUseCase(firstInput.get<NotificationRepository>())
            }
            2 -> {
                val module = ViewModelQualifiers.module
                EditPasswordViewModel(firstInput.get<DeeplinkProductSource>())
            }
            else -> {
                val module = ViewModelQualifiers.module
                TelnoRaBannerViewModel(firstInput.get<EnergyContractHolder>())
            }
        }
    }
}
