package hourlytariff

/** The days for which hourly (dynamic) energy tariffs are available. */
typealias AvailableDaysHourlyTariffsResponse = ko.EnergyTariffsDaysResponse
