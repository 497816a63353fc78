package app.product

/** The product details' view model under the name the product screen's restart lambdas import. */
typealias ProductViewModel = nl.fennotec.app.presentation.more.product.ProductDetailsViewModel
