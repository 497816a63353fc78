package energyconfig

/** The energy settings: the app's [settings.EnergyConfig]. */
typealias EnergyConfig = settings.EnergyConfig
