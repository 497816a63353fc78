package contracts

import app.dashboard.AllInOneDashboardDetails

/** The contracts of one product, with what the contract list shows next to them. */
sealed class ContractsOverview {
    /** An all-in-one product's contract documents and, for an active product, its subscriptions. */
    data class AllInOne(
        val contracts: List<Contract>,
        val dashboardDetails: AllInOneDashboardDetails?,
    ) : ContractsOverview()
}
