package nl.fennotec.app.presentation.dashboard.energy.usage

/** What the usage details activity does on each resume: the tracked screen reports itself. */
typealias EnergyUsageDetailsRefresher = EnergyUsageDetailsScreen
