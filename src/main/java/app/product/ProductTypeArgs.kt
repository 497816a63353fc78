package app.product

import nl.fennotec.app.domain.product.ProductType

/** The product a product details screen is about. */
data class ProductTypeArgs(val productType: ProductType)
