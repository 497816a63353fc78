/*
 * Turns the Gson-parsed contract list into the all-in-one contracts overview, converting each
 * entry with the product id taken from the given identifier.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import contracts.ContractsOverview
import app.dashboard.AllInOneDashboardDetails
import nl.fennotec.app.domain.product.model.ProductIdentifier

data class AllInOneContractListResponse(
    @SerializedName("contracts") private val contracts: List<AllInOneContractResponse>,
) {
    /**
     * Null dashboard details pass through unchanged, and an empty list gives an empty overview.
     */
    fun toDomain(
        productIdentifier: ProductIdentifier,
        dashboardDetails: AllInOneDashboardDetails?,
    ) = ContractsOverview.AllInOneContractsOverview(
        contracts = contracts.map { it.toDomain(productIdentifier.productId) },
        dashboardDetails = dashboardDetails,
    )
}
