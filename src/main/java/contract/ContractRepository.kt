package contract

import contracts.Contract
import contracts.ContractsOverview
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import java.io.File

/**
 * The contracts (and, for energy, the tariffs) of a customer's product and their PDF documents.
 */
interface ContractRepository {
    /** The contract overview of [product], a product of [productType]. */
    suspend fun fetchContracts(productType: ProductType, product: Product): ContractsOverview

    /** Downloads the PDF of [contract], of a product of [productType], and returns the stored file. */
    suspend fun downloadPdf(productType: ProductType, contract: Contract): File
}
