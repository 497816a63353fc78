package allinone

/** The All-in-1 dashboard details' source under the name the contract repository uses. */
typealias AllInOneDashboardDetailsFetcher = energy.storage.ContractCache
