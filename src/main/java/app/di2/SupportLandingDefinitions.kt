/*
 * Builds either the VoIP package updater for index 0 or, for every other index, the support
 * landing view model, resolving all constructor arguments from the passed Koin scope by type.
 */
package app.di2

import support.SupportContentProvider
import support.SupportStatusProvider
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.allinone.UpdateVoipPackage
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.presentation.support.landing.LandingFeature
import nl.fennotec.app.presentation.support.landing.SupportLandingViewModel
import energy.storage.ContractCache
import hx.a_2
import org.koin.core.scope.Scope

internal class SupportLandingDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        return when (idx) {
            0 ->
                UpdateVoipPackage(
                    scope.get<FetchProducts>(),
                    scope.get<ContractCache>(),
                )
            else ->
                AppModule2.appModule
                    .run {
                        // The view model takes six collaborators, resolved left to right, so a
                        // missing definition stops resolution at that argument and no view model
                        // is created.
                        SupportLandingViewModel(
                            scope.get<ObserveProducts>(),
                            scope.get<LandingFeature>(),
                            scope.get<FetchMoveDeeplink>(),
                            scope.get<FetchEnergyChangeStartDeeplink>(),
                            scope.get<SupportStatusProvider>(),
                            scope.get<SupportContentProvider>(),
                        )
                    }
        }
    }
}
