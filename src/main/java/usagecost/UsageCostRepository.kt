package usagecost

/** The energy usage costs' repository: the app's [repository.UsageCostRepository]. */
typealias UsageCostRepository = repository.UsageCostRepository
