package mandates

/** The active energy product's list, its mandates and the chosen energy dashboard, as the settings read them. */
typealias EnergyMandatesDynamicData = energy4.ProductEnergyMandates
