/*
 * Acts as an indexed Koin definition that builds a device-token data source, a deeplink product
 * mapper or an energy period selector, resolving any constructor dependency from the passed scope.
 */
package app.di2

import nl.fennotec.app.data.notification.datasource.FirebaseDeviceTokenDataSource
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductMapper
import nl.fennotec.app.presentation.dashboard.energy.EnergyPeriodSelector
import gateway.DeeplinkGateway
import hx.a_2
import org.koin.core.scope.Scope

internal class DeviceTokenDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        // Indexes 0 and 1 pick the first two builds; every other index, such as 2 or -3, yields an
        // EnergyPeriodSelector.
        return when (idx) {
            0 ->
                FirebaseDeviceTokenDataSource()
            1 ->
                AppModule.appModule
                    .run {
                        DeeplinkProductMapper(
                            scope.get<DeeplinkGateway>(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        EnergyPeriodSelector()
                    }
        }
    }
}
