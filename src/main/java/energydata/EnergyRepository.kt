package energydata

/** The energy repository: the app's [nl.fennotec.app.domain.energy.EnergyRepository]. */
typealias EnergyRepository = nl.fennotec.app.domain.energy.EnergyRepository
