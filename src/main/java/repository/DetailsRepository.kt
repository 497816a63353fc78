package repository

/**
 * The All-in-1 details repository that the TV and VoIP use cases update through: the tree's
 * [energy.storage.ContractCache], which RemoteAllInOneRepository implements.
 */
typealias DetailsRepository = energy.storage.ContractCache
