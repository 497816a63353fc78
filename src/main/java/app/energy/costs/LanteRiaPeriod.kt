package app.energy.costs

/** The period a costs graph bar stands for: one [CostPeriod]. */
typealias LanteRiaPeriod = CostPeriod
