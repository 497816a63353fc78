package hourlytariff

/** The hourly energy tariffs of a chosen period: one entry per day of the period. */
typealias HourlyTariffDetailsResponse = ko.EnergyTariffsAllResponse
