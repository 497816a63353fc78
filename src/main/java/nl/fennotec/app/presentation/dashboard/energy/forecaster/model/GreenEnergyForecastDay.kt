/*
 * Two constants; the companion's Today and Tomorrow return these same instances under mixed-case
 * names.
 */
package nl.fennotec.app.presentation.dashboard.energy.forecaster.model

/** The days the green energy forecast covers. */
enum class GreenEnergyForecastDay {
    TODAY,
    TOMORROW;

    companion object {
        val Today get() = TODAY
        val Tomorrow get() = TOMORROW
    }
}
