package nl.fennotec.app.presentation.more.reportmove

import app.domain.feedback.Product
import nl.fennotec.app.domain.product.ProductType

/** The product's type, as the report-move view model reads it to build the product's move link. */
internal val Product.type: ProductType get() = productType
