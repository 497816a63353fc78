package app.energy.prices

/** An amount of the tariffs endpoints: net, VAT and gross. */
typealias AmountDto = ko.EnergyTariffResponse
