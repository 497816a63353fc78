/*
 * Use case that turns a product type and a contract into a downloaded PDF file.
 */
package nl.fennotec.app.domain.product.contract

import contract.ContractRepository
import contracts.Contract
import nl.fennotec.app.domain.product.ProductType
import java.io.File

/** Downloads a contract's PDF (the repository as [ContractSource] holds it). */
class DownloadContract(val api: ContractRepository) {
    /**
     * Delegates straight to the repository; any failure propagates to the caller.
     */
    suspend operator fun invoke(productType: ProductType, contract: Contract): File =
        api.downloadPdf(productType, contract)
}
