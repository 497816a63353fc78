/*
 * Builds one of four objects for Koin, chosen by the selector: ExtraDataStringProvider with no
 * dependencies, SubscriptionCacheImpl over a named cache, ProductHasNoSmartMeter and
 * TariffsDetailsTracking. Only the cache branch uses a qualifier, and params is never read.
 */
package app.di2

import analytics.ConfigRepository
import store.KeyedCache
import app.cache.entry.CachedValue
import mobile2.MobileUsages
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.dashboard.mobile.extradata.ExtraDataStringProvider
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsDetailsTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import subscription.cache.SubscriptionCacheImpl

class EnergyDefinitions6(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Selectors other than 0 to 2 build TariffsDetailsTracking, whose ConfigRepository is the
        // one imported from the analytics package.
        return when (selector) {
            0 -> ExtraDataStringProvider()
            // The cache is looked up under the string qualifier memoryMobileDataStoreUsages, so a
            // KeyedCache of this type bound without that name is not found here.
            1 -> SubscriptionCacheImpl(scope.get<KeyedCache<String, CachedValue<MobileUsages>>>(StringQualifier("memoryMobileDataStoreUsages"), null))
            2 -> ProductHasNoSmartMeter(scope.get<EnergyRepository>(null, null))
            else -> TariffsDetailsTracking(scope.get<ConfigRepository>(null, null))
        }
    }
}
