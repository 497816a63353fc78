/*
 * Builds, by the index given at construction, a news repository backed by a Contentful Vault, a
 * deeplink fetcher for the energy change start, or the home energy screen, with dependencies taken
 * from the Koin scope.
 */
package app.di2

import nl.fennotec.app.data.news.ContentfulNewsRepository
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.presentation.dashboard.energy.HomeEnergyScreen
import com.contentful.vault.Vault
import config.ConfigRepository
import gateway.DeeplinkGateway
import hx.a_2
import org.koin.core.scope.Scope

internal class NewsEnergyDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        return when (idx) {
            0 ->
                ContentfulNewsRepository(
                    scope.get<Vault>(),
                )
            1 ->
                AppModule.appModule
                    .run {
                        FetchEnergyChangeStartDeeplink(
                            scope.get<DeeplinkGateway>(),
                            scope.get(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        HomeEnergyScreen(
                            scope.get<ConfigRepository>(),
                        )
                    }
        }
    }
}
