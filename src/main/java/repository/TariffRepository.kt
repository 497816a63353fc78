/*
 * Declares cached tariff reads. fetchTariffs and fetchTariffDays are default methods that forward
 * their arguments unchanged to getAllTariffs and getTariffDays. An implementation therefore
 * supplies the three get methods, and use cases reach them under either name.
 */
package repository

import app.domain.feedback.Product
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * The hourly (dynamic) energy tariffs of a product from the energy API, cached. With checkExpiry a
 * cached value that is no longer valid is fetched again.
 */
interface TariffRepository {
    /** Today's tariffs, as the energy dashboard shows them. */
    suspend fun getTopicalTariffs(product: EnergyProduct, checkExpiry: Boolean): TariffPeriod.TariffSummaryPeriod.TopicalPeriod

    /** The tariffs of [day]: its periods, or a marker when the day has none. */
    suspend fun getAllTariffs(day: EnergyTariffDay, product: Product, checkExpiry: Boolean): List<TariffPeriod>

    /** The days for which tariffs are available. */
    suspend fun getTariffDays(product: Product): List<EnergyTariffDay>

    /** The names the tariff use cases call. */
    suspend fun fetchTariffs(day: EnergyTariffDay, product: Product, checkExpiry: Boolean) = getAllTariffs(day, product, checkExpiry)

    /**
     * The return type is inferred from getTariffDays: a list of EnergyTariffDay.
     */
    suspend fun fetchTariffDays(product: Product) = getTariffDays(product)
}
