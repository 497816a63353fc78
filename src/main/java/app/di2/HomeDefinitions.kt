/*
 * Supplies home-screen objects by kind. Kind 0 gives a HomeContextProvider over the Context, 1 an
 * UpdateTvPackage that combines product fetching with the contract cache, and every other kind a
 * HomeViewModel wired from six home services.
 */
package app.di2

import android.content.Context
import energy.storage.ContractCache
import home.HomeDataProvider
import home.HomeErrorMapper
import home.HomeViewModel
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.allinone.UpdateTvPackage
import org.koin.core.scope.Scope
import parameters.InjectionParameters
import provider.HomeContextProvider
import services.HomeAnalytics
import services.HomeNavigator
import services.HomeSettingsStore
import services.HomeTimeProvider

// Builds one of several definitions, selected by kind.
class HomeDefinitions(val kind: Int) : (Scope, InjectionParameters) -> Any {

    /**
     * The parameters p are unused, so kind alone decides. Values beyond 1, including negatives,
     * reach the view model branch, whose six arguments are each the result of their own scope
     * call.
     */
    override fun invoke(s: Scope, p: InjectionParameters): Any = when (kind) {
        0 -> HomeContextProvider(s.a(null, Context::class, null))

        1 -> UpdateTvPackage(
            fetchProducts = s.a(null, FetchProducts::class, null),
            contractCache = s.a(null, ContractCache::class, null)
        )

        else -> HomeViewModel(
            homeDataProvider = s.a(null, HomeDataProvider::class, null),
            homeSettingsStore = s.a(null, HomeSettingsStore::class, null),
            homeAnalytics = s.a(null, HomeAnalytics::class, null),
            homeNavigator = s.a(null, HomeNavigator::class, null),
            homeTimeProvider = s.a(null, HomeTimeProvider::class, null),
            homeErrorMapper = s.a(null, HomeErrorMapper::class, null)
        )
    }
}
