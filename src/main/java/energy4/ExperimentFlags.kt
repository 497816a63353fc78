package energy4

/** The energy contract's mandates (daily readings, allocation) under the name ProductEnergyMandates holds them by. */
typealias ExperimentFlags = DashboardContext
