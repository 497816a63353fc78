package productlist

import app.product.ui.ProductIdentifierUIModel

/** The products that the report-move screen lists, one row each, in the order they came. */
class ProductList(private val items: List<ProductIdentifierUIModel>) : List<ProductIdentifierUIModel> by items
