package app.energy.prices

/** One priced period of the tariffs endpoints, split into its parts. */
typealias ReadingDto = ko.EnergyTariffsPeriodResponse
