/*
 * Error thrown by FetchAllEnergyTariffs when the repository returns no tariff periods.
 */
package nl.fennotec.app.domain.product.energy.tariffs.error

class NoTariffsError : Exception("No tariffs were found")
