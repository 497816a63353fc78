package vv

/** The contract analytics under the name the price cap view model takes. */
typealias EnergyContractTracker = tracking.EnergyContractTracker
