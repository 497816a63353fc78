package energysource

/** The energy product source: the app's [energydata.EnergyProductSource]. */
typealias EnergyProductSource = energydata.EnergyProductSource
