package hourlytariff

/** The hourly energy tariffs of today, as the energy dashboard shows them. */
typealias DashboardHourlyTariffResponse = ko.EnergyTariffsDashboardResponse
