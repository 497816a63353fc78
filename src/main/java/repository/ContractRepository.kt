package repository

/** The contract repository under the name its implementation declares. */
typealias ContractRepository = contract.ContractRepository
