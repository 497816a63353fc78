package hourlytariff

/** The hourly energy tariffs of a chosen period. */
typealias HourlyTariffDetailsResponse = ko.EnergyTariffsDetailsResponse
