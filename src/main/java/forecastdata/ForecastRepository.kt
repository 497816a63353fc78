/*
 * Gives the forecaster the green energy forecasts by delegating to the energy repository.
 */
package forecastdata

import app.green.GreenEnergyDayForecast
import nl.fennotec.app.domain.energy.EnergyRepository

/**
 * The green energy forecasts of today and tomorrow, read through [dataSource]: the energy
 * repository, which answers its cached forecasts while they are valid and fetches them otherwise.
 */
class ForecastRepository(private val energyRepository: EnergyRepository) {

    /**
     * Returns this same instance, so calls through dataSource reach getForecasts below.
     */
    val dataSource: ForecastRepository get() = this

    suspend fun getForecasts(): List<GreenEnergyDayForecast> = energyRepository.getGreenEnergyForecasts()
}
