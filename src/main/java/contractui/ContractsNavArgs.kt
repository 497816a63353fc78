package contractui

import nl.fennotec.app.domain.product.ProductType

/** The contract list's argument: the type of the product whose contracts it shows. */
data class ContractsNavArgs(val productType: ProductType)
